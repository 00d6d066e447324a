/*
 * Same layout as the login queue status but with id 6100: a position int followed by a total int,
 * each 4 bytes big-endian. Reset zeroes both.
 */
package org.dorleno.network.messages.queues;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The place in the game server's queue.
 */
public class QueueStatusMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6100;
	public int position = 0;
	public int total = 0;

	public QueueStatusMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		position = 0;
		total = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(position);
		output.writeInt(total);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// The read order must follow serialize, because the two ints are told apart only by their
		// position in the stream.
		position = input.readInt();
		total = input.readInt();
	}
}
