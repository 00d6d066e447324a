/*
 * Wire message with a target id and a non-negative amount, both written as 4-byte ints after the
 * inherited action fields. A negative amount is refused on write and on read with java.lang.Error.
 * On write the check comes after the parent fields and the target id are already in the output,
 * but before the amount bytes are written.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightReduceDamagesMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int amount = 0;
	public static final int protocolId = 5526;

	public GameActionFightReduceDamagesMessage() {
		super(protocolId);
	}

	public GameActionFightReduceDamagesMessage(int actionId, int sourceId, int targetId, int amount) {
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
		if (this.amount < 0) {
			throw new Error("Forbidden value (" + this.amount + ") on element amount.");
		}
		// The full 32-bit int is written, so every accepted value from 0 to 2147483647 round-trips
		// unchanged.
		output.writeInt(this.amount);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.amount = input.readInt();
		// The check runs after the read, so all four bytes are consumed even when the value is
		// rejected.
		if (this.amount < 0) {
			throw new Error("Forbidden value (" + this.amount
					+ ") on element of GameActionFightReduceDamagesMessage.amount.");
		}
	}
}
