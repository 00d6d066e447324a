package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Carries no fields; it is sent as protocol id 5840 with an empty body, so reset and both codecs
 * do nothing.
 */
public class PrismCurrentBonusRequestMessage extends NetworkMessage implements INetworkMessage 
{
	public static final int protocolId = 5840;

	public PrismCurrentBonusRequestMessage()
	{
        super(protocolId);
	}
	
	@Override
	public void reset()
	{
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
	}
}
