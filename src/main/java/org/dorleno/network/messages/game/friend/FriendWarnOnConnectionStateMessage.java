/*
 * Reports one on/off state under protocol id 5630 as a single writeBoolean byte; deserialize
 * treats any nonzero byte as true.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendWarnOnConnectionStateMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Boxed; keep it non-null, as serialize unboxes it and a null would throw
	 * NullPointerException.
	 */
	public Boolean enable = false;
	public static final int protocolId = 5630;
	

	public FriendWarnOnConnectionStateMessage()
	{
		super(protocolId);
	}

	public FriendWarnOnConnectionStateMessage(Boolean p_enable)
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
