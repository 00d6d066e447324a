/*
 * Sends one player name under protocol id 5603 as a writeUTF string: a 2-byte length and then
 * modified UTF-8 bytes.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendDeleteRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Null until set; serialize then fails with NullPointerException, while reset makes it empty
	 * instead.
	 */
	public String name = null;
	public static final int protocolId = 5603;
	

	public FriendDeleteRequestMessage()
	{
		super(protocolId);
	}

	public FriendDeleteRequestMessage(String p_name)
	{
		super(protocolId);
		name = p_name;
	}

	public void reset()
	{
		name = "";
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		output.writeUTF(name);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		name = input.readUTF();
	}
}
