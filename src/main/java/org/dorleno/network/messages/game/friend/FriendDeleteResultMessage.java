/*
 * Reports the outcome for one name under protocol id 5601; the body is one boolean byte followed
 * by the name as a writeUTF string, read back in that same order.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendDeleteResultMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Boxed, so a null passed to the constructor makes serialize throw NullPointerException on
	 * unboxing.
	 */
	public Boolean success = false;
	public String name = null;
	public static final int protocolId = 5601;
	

	public FriendDeleteResultMessage()
	{
		super(protocolId);
	}

	public FriendDeleteResultMessage(Boolean p_success, String p_name)
	{
		super(protocolId);
		success = p_success;
		name = p_name;
	}

	public void reset()
	{
		success = false;
		name = "";
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		output.writeBoolean(success);
		output.writeUTF(name);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		success = input.readBoolean();
		name = input.readUTF();
	}
}
