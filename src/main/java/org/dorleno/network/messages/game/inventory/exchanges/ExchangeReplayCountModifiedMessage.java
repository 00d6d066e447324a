/*
 * Carries one replay count as a four-byte int with no range check. serialize and deserialize
 * mirror each other, and reset returns count to 0.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeReplayCountModifiedMessage extends NetworkMessage implements INetworkMessage
{
	public int count = 0;
	public static final int protocolId = 6023;

	public ExchangeReplayCountModifiedMessage()
	{
		super(protocolId);
	}
	
	public ExchangeReplayCountModifiedMessage(int count)
	{
		super(protocolId);
		this.count = count;
	}

	@Override
	public void reset()
	{
		count = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// The payload layout matches ExchangeReplayMessage, which differs only in the protocol id
		// it passes to NetworkMessage.
		output.writeInt(count);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		count = input.readInt();
	}
}
