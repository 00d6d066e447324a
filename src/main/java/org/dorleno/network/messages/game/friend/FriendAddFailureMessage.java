/*
 * Carries one failure reason code under protocol id 5600, sent as a single byte.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendAddFailureMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Only 0 to 127 round-trip: writeByte keeps the low 8 bits and readByte sign-extends, so 200
	 * is read back as -56 and rejected.
	 */
	public int reason = 0;
	public static final int protocolId = 5600;
	

	public FriendAddFailureMessage()
	{
		super(protocolId);
	}

	public FriendAddFailureMessage(int p_reason)
	{
		super(protocolId);
		reason = p_reason;
	}

	public void reset()
	{
		reason = 0;
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		output.writeByte(reason);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		reason = input.readByte();
		// Rejects negatives with an Error rather than an IOException.
		if (reason < 0)
		{
			throw new Error("Forbidden value (" + reason + ") on element of FriendAddFailureMessage.reason.");
		}
	}
}
