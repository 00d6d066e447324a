/*
 * Wraps one ObjectItem as message 3029, in the same shape as the added-object message: the body is
 * only the item's own encoding.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.data.items.ObjectItem;

public class ObjectModifiedMessage extends NetworkMessage implements
		INetworkMessage
{
	public static final int protocolId = 3029;

	public ObjectItem object = null;

	public ObjectModifiedMessage()
	{
		super(protocolId);
		object = new ObjectItem();
	}

	/**
	 * Keeps the caller's item by reference, and a null item makes serialize throw
	 * NullPointerException.
	 */
	public ObjectModifiedMessage(ObjectItem item)
	{
		super(protocolId);
		object = item;

	}

	@Override
	public void reset()
	{
		object = new ObjectItem();
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		this.object.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// Replacing the item instead of refilling it leaves any reference taken earlier unchanged.
		object = new ObjectItem();
		object.deserialize(input);
	}

}
