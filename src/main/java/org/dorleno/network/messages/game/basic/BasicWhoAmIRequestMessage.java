/*
 * Who-am-I request with protocol id 5664; it has no fields, and its reset, serialize and
 * deserialize do nothing, so the id alone identifies it.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicWhoAmIRequestMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int          protocolId = 5664;

	public BasicWhoAmIRequestMessage() {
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
