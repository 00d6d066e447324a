/*
 * The methods that reset, write and read fields are all empty, so the message has no fields beyond
 * the protocol id 6089 it hands to the parent constructor.
 */
package org.dorleno.network.messages.game.context.notification;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class NotificationResetMessage extends NetworkMessage implements
		INetworkMessage
{

	public static final int protocolId = 6089;

	public NotificationResetMessage() {
		super(protocolId);
	}

	public void reset() {
	}

	public void serialize(DataOutput out) throws IOException {
	}

	public void deserialize(DataInput in) throws IOException {
	}
}
