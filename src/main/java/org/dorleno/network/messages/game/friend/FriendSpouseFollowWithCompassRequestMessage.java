/*
 * Carries one on/off flag under protocol id 5606; the whole body is the single byte from
 * writeBoolean.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendSpouseFollowWithCompassRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Starts false and returns to false on reset; a null passed to the constructor throws
	 * NullPointerException once serialize unboxes it.
	 */
	public Boolean enable = false;
	public static final int protocolId = 5606;
	

	public FriendSpouseFollowWithCompassRequestMessage()
	{
		super(protocolId);
	}

	public FriendSpouseFollowWithCompassRequestMessage(Boolean p_enable)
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
