/*
 * Wire message laid out exactly like the damage-reduction message: inherited action fields, a
 * 4-byte target id, then a 4-byte amount that must be zero or more. Only the protocol id separates
 * the two on the wire.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightReflectDamagesMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int amount = 0;
	public static final int protocolId = 5530;

	public GameActionFightReflectDamagesMessage() {
		super(protocolId);
	}

	public GameActionFightReflectDamagesMessage(int actionId, int sourceId, int targetId, int amount) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
		this.amount = amount;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
		this.amount = 0;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
		// The check sits between the two writes, so a negative amount throws java.lang.Error after
		// the parent fields and target id have reached the output, leaving a partial message
		// behind.
		if (this.amount < 0) {
			throw new Error("Forbidden value (" + this.amount + ") on element amount.");
		}
		output.writeInt(this.amount);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.amount = input.readInt();
		// A negative value, e.g. bytes FF FF FF FF giving -1, is rejected only after its bytes are
		// consumed, and the Error is not an IOException.
		if (this.amount < 0) {
			throw new Error("Forbidden value (" + this.amount
					+ ") on element of GameActionFightReflectDamagesMessage.amount.");
		}
	}
}
