/*
 * Message type 5932 with no fields. The three overrides have empty bodies, so no payload bytes are
 * produced or consumed.
 */
package org.dorleno.network.messages.game.social;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ContactLookRequestMessage extends NetworkMessage implements INetworkMessage {

	/**
	 * Passed to NetworkMessage by the constructor. Being static, it can be read without an
	 * instance.
	 */
	public static final int protocolId = 5932;

	public ContactLookRequestMessage() {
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
