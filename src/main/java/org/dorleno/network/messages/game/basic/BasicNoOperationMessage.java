/*
 * No-operation message with protocol id 176 and no fields; its reset, serialize and deserialize
 * bodies are empty, so the class writes and reads no body bytes of its own.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicNoOperationMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int          protocolId = 176;

	public BasicNoOperationMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	@Override
	public void serialize(DataOutput output) {}

	@Override
	public void deserialize(DataInput input) {}
}
