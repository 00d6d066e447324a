/*
 * Carries an object error reason code as message 3004, encoded in a single byte.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ObjectErrorMessage extends NetworkMessage implements
		INetworkMessage
{
	public static final int protocolId = 3004;

	public int reason = 0;

	public ObjectErrorMessage()
	{
		super(protocolId);
		reason = 0;
	}

	public ObjectErrorMessage(int reason)
	{
		super(protocolId);
		this.reason = reason;
	}

	@Override
	public void reset()
	{
		reason = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// Only the low 8 bits are written and readByte sign-extends them, so values outside
		// -128..127 do not round-trip: 200 comes back as -56.
		output.writeByte(reason);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		this.reason = input.readByte();
	}
}
