/*
 * Carries one int id under protocolId 251. serialize writes it as a single four-byte big-endian
 * int and deserialize reads exactly those four bytes back into id, while reset returns id to 0.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The actor of this id leaves the map.
 */
public class GameContextRemoveElementMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 251;
	public int id = 0;

	public GameContextRemoveElementMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		id = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(id);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// Reads exactly four bytes; a shorter input throws EOFException and leaves id unchanged.
		id = input.readInt();
	}
}
