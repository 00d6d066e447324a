/*
 * Carries one int, reason, which serialize writes and deserialize reads as four big-endian bytes.
 * The no-argument constructor starts it at 0, and reset puts it back to 0.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The login server refuses the account, for the reason given.
 */
public class IdentificationFailedMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 20;
	public int reason = 0;

	public IdentificationFailedMessage() {
		this(protocolId);
	}

	/**
	 * These constructors are protected and take a protocol id, so a subclass can reuse the reason
	 * field under its own id.
	 */
	protected IdentificationFailedMessage(int protocolId) {
		super(protocolId);
	}

	protected IdentificationFailedMessage(int protocolId, int reason) {
		super(protocolId);
		this.reason = reason;
	}

	@Override
	public void reset() {
		reason = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(reason);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		reason = input.readInt();
	}
}
