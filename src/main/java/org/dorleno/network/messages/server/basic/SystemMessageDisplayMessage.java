/*
 * Carries a hang-up flag, a message number and a list of strings. Serialize writes a boolean, a
 * 4-byte int, a 2-byte count and then each string with writeUTF; deserialize reads that same
 * sequence back into a new list.
 */
package org.dorleno.network.messages.server.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * A message of the server: an info message id (40000 + msgId) and its parameters; hangUp closes the
 * connection.
 */
public class SystemMessageDisplayMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 189;
	public boolean hangUp = false;
	public int msgId = 0;
	public List<String> parameters = new ArrayList<String>();

	public SystemMessageDisplayMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		hangUp = false;
		msgId = 0;
		parameters = new ArrayList<String>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeBoolean(hangUp);
		output.writeInt(msgId);
		// The count takes 16 bits and is read back unsigned, so lists of 0 to 65535 parameters
		// come back with the same size.
		output.writeShort(parameters.size());
		for (String value : parameters) {
			output.writeUTF(value);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		hangUp = input.readBoolean();
		msgId = input.readInt();
		// A fresh list replaces the old one, so parameters from an earlier deserialize or from
		// serialize-side edits never carry over. A count of 0 leaves the list empty.
		parameters = new ArrayList<String>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			parameters.add(input.readUTF());
		}
	}
}
