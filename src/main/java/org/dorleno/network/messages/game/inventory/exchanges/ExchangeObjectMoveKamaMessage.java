/*
 * Carries a single kama quantity as a four-byte big-endian int. serialize and deserialize mirror
 * each other, and reset returns the field to 0 so the instance can be filled again.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeObjectMoveKamaMessage extends NetworkMessage implements INetworkMessage
{
	public int quantity = 0;
	public static final int protocolId = 5520;

	public ExchangeObjectMoveKamaMessage()
	{
		super(protocolId);
	}
	
	public ExchangeObjectMoveKamaMessage(int quantity) 
	{
		super(protocolId);
		this.quantity = quantity;
	}

	@Override
	public void reset() 
	{
		this.quantity = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		// There is no range check here, so a negative quantity is written as is; for example, -5
		// goes out as FF FF FF FB.
		output.writeInt(quantity);
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		quantity = input.readInt();
	}
	
}
