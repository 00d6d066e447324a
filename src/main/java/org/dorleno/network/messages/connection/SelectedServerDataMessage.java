/*
 * Carries a server id, an address, a port and a ticket. Serialize writes them in that order, and
 * deserialize must read them in the same order because the fields carry no tags.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The game server chosen: where to connect, and the ticket to give it.
 */
public class SelectedServerDataMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 42;
	public int serverId = 0;
	public String address = "";
	public int port = 0;
	public String ticket = "";

	public SelectedServerDataMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		serverId = 0;
		address = "";
		port = 0;
		ticket = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(serverId);
		// writeUTF puts a two-byte length before the string's modified UTF-8 bytes, so address and
		// ticket cannot exceed 65535 encoded bytes.
		output.writeUTF(address);
		output.writeInt(port);
		output.writeUTF(ticket);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		serverId = input.readInt();
		address = input.readUTF();
		port = input.readInt();
		ticket = input.readUTF();
	}
}
