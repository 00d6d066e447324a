/*
 * Wire message pairing a target id and a state id with an on/off flag. These are sent after the
 * inherited action fields as 4 bytes, 2 bytes and 1 byte, in that order, and both methods must
 * keep that order.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightStateChangeMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int stateId = 0;
	/**
	 * Held as a boxed Boolean: a null here makes serialize throw NullPointerException when
	 * writeBoolean unboxes it. The no-arg constructor and reset keep it false.
	 */
	public Boolean active = false;
	public static final int protocolId = 5569;

	public GameActionFightStateChangeMessage() {
		super(protocolId);
	}

	public GameActionFightStateChangeMessage(int actionId, int sourceId, int targetId, int stateId,
			Boolean active) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
		this.stateId = stateId;
		this.active = active;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
		this.stateId = 0;
		this.active = false;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
		// stateId is cut to 16 bits and readShort sign-extends it, so only -32768..32767 survive;
		// e.g. 40000 reads back as -25536.
		output.writeShort(this.stateId);
		output.writeBoolean(this.active);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.stateId = input.readShort();
		this.active = input.readBoolean();
	}
}
