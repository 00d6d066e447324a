/*
 * Ends a sequence with three 32-bit integers, 12 bytes in all, written and read in the order
 * actionId, authorId, sequenceType; reset sets all three back to zero.
 */
package org.dorleno.network.messages.game.actions.sequence;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The end of a sequence of actions; the client acknowledges its own.
 */
public class SequenceEndMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 956;
	public int actionId = 0;
	public int authorId = 0;
	public int sequenceType = 0;

	public SequenceEndMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		actionId = 0;
		authorId = 0;
		sequenceType = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// This order differs from SequenceStartMessage, which writes sequenceType before authorId,
		// so the two layouts cannot share one read or write routine.
		output.writeInt(actionId);
		output.writeInt(authorId);
		output.writeInt(sequenceType);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		actionId = input.readInt();
		authorId = input.readInt();
		sequenceType = input.readInt();
	}
}
