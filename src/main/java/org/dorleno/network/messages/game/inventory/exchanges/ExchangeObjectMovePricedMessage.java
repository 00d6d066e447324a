/*
 * Extends the move message with a price. The parent's fields are written or read first and the
 * price after them as a four-byte int; reset clears both the parent's state and the price.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class ExchangeObjectMovePricedMessage extends ExchangeObjectMoveMessage implements INetworkMessage 
{
	public int price = 0;
	public static final int protocolId = 5514;

	public ExchangeObjectMovePricedMessage()
	{
		super(protocolId);
	}
	
	public ExchangeObjectMovePricedMessage(int objectUID, int quantity, int price)
	{
		super(protocolId, objectUID, quantity);
		this.price = price;
	}
	
	@Override
	public void reset() 
	{
		super.reset();
		this.price = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		// The price follows the parent's payload, so swapping these two calls here or in
		// deserialize would misalign every field the other side reads.
		output.writeInt(price);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		price = input.readInt();
	}
	
}
