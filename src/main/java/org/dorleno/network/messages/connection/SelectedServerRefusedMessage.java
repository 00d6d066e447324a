/*
 * Empty message with protocol id 41. Its reset, serialize and deserialize do nothing, so the
 * message has no body and is known only by its id.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SelectedServerRefusedMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 41;

	public SelectedServerRefusedMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
	}
}
