/*
 * Wire message reporting a signed change for one target. It is written after the inherited action
 * fields as a 4-byte target id and a 2-byte delta. serialize and deserialize keep the same field
 * order, and reset puts both fields back to zero so the object can be reused.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

/**
 * Carries a life-point change for one fighter.
 */
public class GameActionFightLifePointsVariationMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int delta = 0;
	public static final int protocolId = 5598;

	public GameActionFightLifePointsVariationMessage() {
		super(protocolId);
	}

	public GameActionFightLifePointsVariationMessage(int actionId, int sourceId, int targetId, int delta) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
		this.delta = delta;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
		this.delta = 0;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
		// writeShort keeps only the low 16 bits and readShort sign-extends them, so a delta
		// round-trips unchanged only within -32768..32767; e.g. -15 survives, while 40000 reads
		// back as -25536.
		output.writeShort(this.delta);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.delta = input.readShort();
	}
}
