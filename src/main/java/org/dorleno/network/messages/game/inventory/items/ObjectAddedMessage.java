/*
 * Wraps one ObjectItem as message 3025. The body on the wire is exactly the item's own encoding,
 * since serialize and deserialize only delegate to it.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.data.items.ObjectItem;

public class ObjectAddedMessage extends NetworkMessage implements
		INetworkMessage
{
	public static final int protocolId = 3025;

	public ObjectItem object = null;

	public ObjectAddedMessage()
	{
		super(protocolId);
		object = new ObjectItem();
	}

	/**
	 * Stores the caller's item by reference without copying it, and a null item makes serialize
	 * throw NullPointerException.
	 */
	public ObjectAddedMessage(ObjectItem object)
	{
		super(protocolId);
		this.object = object;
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
		// Builds a fresh item on each read, so an ObjectItem taken from this message earlier is
		// not overwritten.
		object = new ObjectItem();
		object.deserialize(input);
	}
}
