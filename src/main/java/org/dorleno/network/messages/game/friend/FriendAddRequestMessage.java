/*
 * Sends a single player name under protocol id 4004, written with writeUTF as a 2-byte length
 * followed by modified UTF-8 bytes.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendAddRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Must be set before serialize: writeUTF throws NullPointerException on null, and names over
	 * 65535 encoded bytes throw UTFDataFormatException.
	 */
	public String name = null;
	public static final int protocolId = 4004;
	

	public FriendAddRequestMessage()
	{
		super(protocolId);
	}

	public FriendAddRequestMessage(String p_name)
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
