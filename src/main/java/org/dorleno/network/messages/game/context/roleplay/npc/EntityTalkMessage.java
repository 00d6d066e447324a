/*
 * Declares a message with an empty body, set apart only by protocolId, and its three overrides do
 * nothing.
 */
package org.dorleno.network.messages.game.context.roleplay.npc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class EntityTalkMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6110;

	public EntityTalkMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	/**
	 * Writes zero bytes, so deserialize must read zero bytes for the stream to stay aligned.
	 */
	@Override
	public void serialize(DataOutput output) throws IOException {
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
	}
}
