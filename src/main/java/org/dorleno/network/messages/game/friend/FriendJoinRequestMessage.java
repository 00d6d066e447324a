/*
 * Sends one player name under protocol id 5605, encoded by writeUTF as a 2-byte length prefix plus
 * modified UTF-8.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendJoinRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Must be non-null when serialized, since writeUTF rejects null; its encoded length is capped
	 * at 65535 bytes.
	 */
	public String name = null;
	public static final int protocolId = 5605;
	

	public FriendJoinRequestMessage()
	{
		super(protocolId);
	}

	public FriendJoinRequestMessage(String p_name)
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
