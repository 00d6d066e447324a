/*
 * Empty request with protocol id 5604; nothing is written or read, so the id alone conveys the
 * request.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendSpouseJoinRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public static final int protocolId = 5604;
	

	public FriendSpouseJoinRequestMessage()
	{
		super(protocolId);
	}


	/**
	 * No fields exist, so reset has nothing to restore.
	 */
	public void reset()
	{
	}
	
	public void serialize(DataOutput output) throws IOException
	{

	}
	
	public void deserialize(DataInput input) throws IOException
	{

	}
}
