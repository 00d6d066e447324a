/*
 * Carries one on/off flag under protocol id 6077, sent as one writeBoolean byte and read back with
 * readBoolean, where any nonzero byte means true.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class FriendSetWarnOnLevelGainMessage
    extends NetworkMessage
    implements INetworkMessage
{

	/**
	 * Must not be null when serialized, because writeBoolean takes a primitive and unboxing null
	 * throws.
	 */
	public Boolean enable = false;
	public static final int protocolId = 6077;
	

	public FriendSetWarnOnLevelGainMessage()
	{
		super(protocolId);
	}

	public FriendSetWarnOnLevelGainMessage(Boolean p_enable)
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
