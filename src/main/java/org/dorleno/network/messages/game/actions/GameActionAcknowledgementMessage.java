/*
 * Carries a valid flag and an action id. On the wire the flag is one byte, followed by the id as a
 * four-byte int, and deserialize reads them back in that order.
 */
package org.dorleno.network.messages.game.actions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Acknowledges a sequence of actions.
 */
public class GameActionAcknowledgementMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 957;
	public boolean valid = false;
	public int actionId = 0;

	public GameActionAcknowledgementMessage() {
		super(protocolId);
	}

	/**
	 * Sets both fields at once for sending. The no-argument constructor instead leaves valid false
	 * and actionId 0, the same values reset restores.
	 */
	public GameActionAcknowledgementMessage(boolean valid, int actionId) {
		super(protocolId);
		this.valid = valid;
		this.actionId = actionId;
	}

	@Override
	public void reset() {
		valid = false;
		actionId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeBoolean(valid);
		output.writeInt(actionId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		valid = input.readBoolean();
		actionId = input.readInt();
	}
}
