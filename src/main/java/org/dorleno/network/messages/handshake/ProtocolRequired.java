/*
 * Carries two versions as a pair of 4-byte big-endian ints, required first and current second.
 * Deserialize reads them back in the same order that serialize writes them, and reset returns both
 * to zero.
 */
package org.dorleno.network.messages.handshake;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The protocol version the server requires, and its own.
 */
public class ProtocolRequired extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 1;
	public int requiredVersion = 0;
	public int currentVersion = 0;

	public ProtocolRequired() {
		super(protocolId);
	}

	@Override
	public void reset() {
		requiredVersion = 0;
		currentVersion = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The order here must match deserialize, because the wire has no field tags: swapping the
		// two lines would swap the versions on the other side.
		output.writeInt(requiredVersion);
		output.writeInt(currentVersion);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		requiredVersion = input.readInt();
		currentVersion = input.readInt();
	}
}
