/*
 * Empty-body request identified only by protocol id 5839; serialize and deserialize write and read
 * no bytes, so it adds no payload.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismBalanceRequestMessage extends NetworkMessage implements INetworkMessage 
{
	public static final int protocolId = 5839;

	public PrismBalanceRequestMessage()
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
