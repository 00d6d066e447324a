/*
 * Models a message with an empty body, told apart only by protocolId, and its three overrides
 * leave object and stream untouched.
 */
package org.dorleno.network.messages.game.context.roleplay.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PaddockToSellFilterMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6161;

	public PaddockToSellFilterMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	/**
	 * Writes nothing, so a matching deserialize must read nothing.
	 */
	@Override
	public void serialize(DataOutput output) throws IOException {
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
	}
}
