/*
 * Carries one ready flag as a single boolean byte. reset sets it back to false, which matches the
 * field's default, and the two constructors differ only in whether the flag is supplied.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeReadyMessage extends NetworkMessage implements INetworkMessage
{
	public Boolean ready = false;
	public static final int protocolId = 5511;

	public ExchangeReadyMessage()
	{
		super(protocolId);
	}
	
	public ExchangeReadyMessage(Boolean ready)
	{
		super(protocolId);
		this.ready = ready;
	}

	@Override
	public void reset()
	{
		this.ready = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// ready is a Boolean, so a null value throws NullPointerException when it is unboxed here.
		output.writeBoolean(ready);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		ready = input.readBoolean();
	}
}
