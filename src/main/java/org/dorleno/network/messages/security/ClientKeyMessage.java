/*
 * Carries one string field. It is written with writeUTF as a 2-byte length followed by modified
 * UTF-8 bytes and read back with readUTF. Reset and the no-argument constructor both leave it as
 * an empty string.
 */
package org.dorleno.network.messages.security;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The client's key, kept in the settings.
 */
public class ClientKeyMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5607;
	public String key = "";

	public ClientKeyMessage() {
		super(protocolId);
	}

	public ClientKeyMessage(String key) {
		super(protocolId);
		this.key = key;
	}

	@Override
	public void reset() {
		key = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Throws UTFDataFormatException if the encoded key is longer than 65535 bytes.
		output.writeUTF(key);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		key = input.readUTF();
	}
}
