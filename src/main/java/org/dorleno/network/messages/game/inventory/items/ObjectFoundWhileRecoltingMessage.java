/*
 * Carries three non-negative ints, genericId, quantity and ressourceGenericId, as message 6017.
 * They go out as twelve big-endian bytes in that order, so serialize and deserialize must keep the
 * same sequence.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ObjectFoundWhileRecoltingMessage extends NetworkMessage implements
		INetworkMessage
{
	public static final int protocolId = 6017;

	public int genericId = 0;

	public int quantity = 0;

	public int ressourceGenericId = 0;

	public ObjectFoundWhileRecoltingMessage()
	{
		super(protocolId);
		genericId = 0;
		quantity = 0;
		ressourceGenericId = 0;
	}

	public ObjectFoundWhileRecoltingMessage(int genericId, int quantity,
			int ressourceGenericId)
	{
		super(protocolId);
		this.genericId = genericId;
		this.quantity = quantity;
		this.ressourceGenericId = ressourceGenericId;
	}

	@Override
	public void reset()
	{
		genericId = 0;
		quantity = 0;
		ressourceGenericId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// Each field is checked just before it is written, so a bad later field stops the write
		// after earlier ints are already in the output. With quantity -1, genericId's 4 bytes have
		// gone out before the Error is thrown.
		if (genericId < 0)
		{
			// java.lang.Error is neither an IOException nor an Exception, so handlers that catch
			// only those do not stop it.
			throw new Error("Forbidden value ("+genericId+") on element genericId.");
		}
		output.writeInt(genericId);
		if (quantity < 0)
		{
			throw new Error("Forbidden value ("+quantity+") on element quantity.");
		}
		output.writeInt(quantity);
		if (ressourceGenericId < 0)
		{
			throw new Error("Forbidden value ("+ressourceGenericId
					+") on element ressourceGenericId.");
		}
		output.writeInt(ressourceGenericId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// Each field is assigned before it is checked, so after a failure the rejected value and
		// any earlier fields stay in this message.
		genericId = input.readInt();
		if (genericId < 0)
		{
			throw new Error("Forbidden value ("+genericId
					+") on element of ObjectFoundWhileRecoltingMessage.genericId.");
		}
		quantity = input.readInt();
		if (quantity < 0)
		{
			throw new Error("Forbidden value ("+quantity
					+") on element of ObjectFoundWhileRecoltingMessage.quantity.");
		}
		ressourceGenericId = input.readInt();
		if (ressourceGenericId < 0)
		{
			throw new Error("Forbidden value ("+ressourceGenericId
					+") on element of ObjectFoundWhileRecoltingMessage.ressourceGenericId.");
		}
	}
}
