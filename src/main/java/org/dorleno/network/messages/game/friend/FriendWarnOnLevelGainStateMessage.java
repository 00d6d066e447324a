/*
 * Reports one on/off state under protocol id 6078; serialize writes it as one byte and deserialize
 * reads it back, any nonzero byte meaning true.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendWarnOnLevelGainStateMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Defaults and resets to false; a null from the constructor would fail at the unboxing in
	 * serialize.
	 */
	public Boolean enable = false;
	public static final int protocolId = 6078;
	

	public FriendWarnOnLevelGainStateMessage()
	{
		super(protocolId);
	}

	public FriendWarnOnLevelGainStateMessage(Boolean p_enable)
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
