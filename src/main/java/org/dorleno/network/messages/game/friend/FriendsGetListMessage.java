/*
 * Empty message with protocol id 4001; its body has no bytes, so sending it conveys only the id.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendsGetListMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public static final int protocolId = 4001;
	

	public FriendsGetListMessage()
	{
		super(protocolId);
	}


	/**
	 * With no fields, reset leaves nothing to do.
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
