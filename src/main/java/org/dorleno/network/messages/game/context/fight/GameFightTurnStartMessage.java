/*
 * Encodes a fighter id and then a wait time, each a four-byte int, for an eight-byte body;
 * serialize and deserialize must keep the same field order.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The turn of this fighter starts.
 */
public class GameFightTurnStartMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 714;
	public int id = 0;
	public int waitTime = 0;

	public GameFightTurnStartMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		// Both fields go back to 0, so a reused instance carries no values from an earlier turn.
		id = 0;
		waitTime = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(id);
		output.writeInt(waitTime);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
		waitTime = input.readInt();
	}
}
