/*
 * Who-is request with protocol id 181 whose whole body is one search string, encoded as a
 * length-prefixed modified UTF-8 string.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicWhoIsRequestMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int protocolId = 181;
	// variables
	public String           search     = null;

	public BasicWhoIsRequestMessage() {
		super(protocolId);
	}
	public BasicWhoIsRequestMessage(String newSearch) {
		super(protocolId);
		search = newSearch;
	}

	@Override
	public void reset() {
		// An empty string here, not the initial null, so a reset instance still has a string to
		// write.
		search = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeUTF(search);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// readUTF reads the two-byte length and then that many bytes, replacing any earlier search
		// value.
		search = input.readUTF();
	}
}
