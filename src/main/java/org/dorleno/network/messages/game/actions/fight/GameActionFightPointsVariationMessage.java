/*
 * Wire message with the same layout as the life-points variation message: inherited action fields,
 * then a 4-byte target id and a 2-byte signed delta. Only its protocol id tells the two apart.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightPointsVariationMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int delta = 0;
	public static final int protocolId = 1030;

	public GameActionFightPointsVariationMessage() {
		super(protocolId);
	}

	public GameActionFightPointsVariationMessage(int actionId, int sourceId, int targetId, int delta) {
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
		// Only the low 16 bits of delta are written, and readShort sign-extends them, so values
		// outside -32768..32767 change; e.g. 32768 reads back as -32768.
		output.writeShort(this.delta);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.delta = input.readShort();
	}
}
