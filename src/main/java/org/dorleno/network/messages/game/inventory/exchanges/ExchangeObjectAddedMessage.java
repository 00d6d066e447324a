/*
 * Wire message that adds an item to an exchange: the inherited remote flag is written or read
 * first, then the item's own encoding, so both directions keep the same field order.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.types.game.data.items.ObjectItem;

public class ExchangeObjectAddedMessage extends ExchangeObjectMessage implements INetworkMessage
{
	public ObjectItem object = null;
	public static final int protocolId = 5516;

	public ExchangeObjectAddedMessage()
	{
		super(protocolId);
		object = new ObjectItem();
	}
	
	public ExchangeObjectAddedMessage(Boolean remote, ObjectItem object)
	{
		super(protocolId, remote);
		this.object = object;
	}

	@Override
	public void reset() 
	{
		super.reset();
		object = new ObjectItem();
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		super.serialize(output);
		object.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		// A fresh ObjectItem is made before reading, so an item passed to the constructor is never
		// overwritten by incoming bytes.
		object = new ObjectItem();
		object.deserialize(input);
	}
}
