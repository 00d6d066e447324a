/*
 * Message with protocol id 179 carrying one search string, written with DataOutput.writeUTF and
 * read with DataInput.readUTF.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicWhoIsNoMatchMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int protocolId = 179;
	// variables
	public String           search     = null;

	public BasicWhoIsNoMatchMessage() {
		super(protocolId);
	}
	public BasicWhoIsNoMatchMessage(String newSearch) {
		super(protocolId);
		search = newSearch;
	}

	@Override
	public void reset() {
		// Reset stores an empty string, whereas a new instance starts with null.
		search = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// writeUTF prefixes a two-byte length, so the encoded string is limited to 65535 bytes.
		output.writeUTF(search);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		search = input.readUTF();
	}
}
