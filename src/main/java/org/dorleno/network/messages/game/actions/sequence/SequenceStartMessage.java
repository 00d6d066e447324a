/*
 * Opens a sequence with two 32-bit integers, 8 bytes in all; deserialize reads them back in the
 * same order serialize writes them, and reset zeroes both.
 */
package org.dorleno.network.messages.game.actions.sequence;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The start of a sequence of actions.
 */
public class SequenceStartMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 955;
	public int sequenceType = 0;
	public int authorId = 0;

	public SequenceStartMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		sequenceType = 0;
		authorId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// sequenceType goes first here, the reverse of the order SequenceEndMessage uses for these
		// two fields.
		output.writeInt(sequenceType);
		output.writeInt(authorId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		sequenceType = input.readInt();
		authorId = input.readInt();
	}
}
