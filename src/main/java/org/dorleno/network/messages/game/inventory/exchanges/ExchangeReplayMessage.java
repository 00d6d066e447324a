/*
 * Holds a replay count encoded as one four-byte big-endian int; for example, 3 goes out as 00 00
 * 00 03. reset returns count to 0 so the instance can be reused.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeReplayMessage extends NetworkMessage implements INetworkMessage
{
	public int count = 0;
	public static final int protocolId = 6002;
	
	public ExchangeReplayMessage()
	{
		super(protocolId);
	}

	public ExchangeReplayMessage(int count)
	{
		super(protocolId);
		this.count = count;
	}
	
	@Override
	public void reset()
	{
		this.count = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		output.writeInt(count);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// The value is kept exactly as read, including zero and negative counts.
		count = input.readInt();
	}
}
