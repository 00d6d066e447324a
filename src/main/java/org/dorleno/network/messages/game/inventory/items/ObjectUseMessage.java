/*
 * Sends one non-negative object UID as message 3019 in four big-endian bytes. The protected
 * constructors let subclasses reuse this body under their own protocol id.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ObjectUseMessage extends NetworkMessage implements
		INetworkMessage
{
	public static final int protocolId = 3019;

	public int objectUID = 0;

	public ObjectUseMessage()
	{
		// Here protocolId is the static 3019. In the protected constructors the parameter hides
		// it, which is how subclasses pass a different id.
		this(protocolId);
		objectUID = 0;
	}

	protected ObjectUseMessage(int protocolId)
	{
		super(protocolId);
	}

	protected ObjectUseMessage(int protocolId, int objectUID)
	{
		super(protocolId);
		this.objectUID = objectUID;
	}

	@Override
	public void reset()
	{
		objectUID = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// Negative UIDs are refused on both write and read, so the usable range is 0 to
		// 2147483647.
		if (objectUID < 0)
		{
			throw new Error("Forbidden value ("+objectUID
					+") on element objectUID.");
		}
		output.writeInt(objectUID);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		this.objectUID = input.readInt();
		if (objectUID < 0)
		{
			throw new Error("Forbidden value ("+objectUID
					+") on element of ObjectUseMessage.objectUID.");
		}
	}
}
