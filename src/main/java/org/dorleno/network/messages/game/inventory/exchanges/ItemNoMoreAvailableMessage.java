/*
 * Declares a network message with no payload under id 5769; reset and both encoding methods are
 * empty.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ItemNoMoreAvailableMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5769;

	public ItemNoMoreAvailableMessage() {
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
