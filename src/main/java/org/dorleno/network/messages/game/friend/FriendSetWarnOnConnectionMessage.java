/*
 * Sets one on/off flag under protocol id 5602; the body is a single byte written by writeBoolean,
 * nonzero for true.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendSetWarnOnConnectionMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Boxed Boolean: the default and reset give false, but a null from the constructor fails when
	 * serialize unboxes it.
	 */
	public Boolean enable = false;
	public static final int protocolId = 5602;
	

	public FriendSetWarnOnConnectionMessage()
	{
		super(protocolId);
	}

	public FriendSetWarnOnConnectionMessage(Boolean p_enable)
	{
		super(protocolId);
		enable = p_enable;
	}

	public void reset()
	{
		enable = false;
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		output.writeBoolean(enable);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		enable = input.readBoolean();
	}
}
