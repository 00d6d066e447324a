/*
 * Latency stats request with protocol id 5816 and an empty body; reset, serialize and deserialize
 * do nothing. No constructor takes another id, so every instance carries 5816.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicLatencyStatsRequestMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int protocolId = 5816;

	public BasicLatencyStatsRequestMessage() {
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
