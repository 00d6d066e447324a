/*
 * Payload-free message that carries nothing beyond the protocol id passed to NetworkMessage. All
 * three overrides are empty because there are no fields to write, read or clear.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeReplayStopMessage extends NetworkMessage implements INetworkMessage
{
	public static final int protocolId = 6001;
	
	public ExchangeReplayStopMessage()
	{
		super(protocolId);
	}

	@Override
	public void reset()
	{
	}

	/**
	 * The empty body keeps the output in step with deserialize, which reads nothing.
	 */
	@Override
	public void serialize(DataOutput output) throws IOException
	{
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
	}
}
