/*
 * Message type 6134 with no fields. Its reset, serialize and deserialize do nothing, so it carries
 * no payload of its own.
 */
package org.dorleno.network.messages.game.moderation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PopupWarningMessage extends NetworkMessage implements INetworkMessage {

	/**
	 * Static, so it can be read without an instance. The constructor forwards it to
	 * NetworkMessage.
	 */
	public static final int protocolId = 6134;

	public PopupWarningMessage() {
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
