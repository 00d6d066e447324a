/*
 * Sends one open-or-closed flag as a single byte, written by writeBoolean and read back by
 * readBoolean; reset returns it to false.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellForgetUIMessage extends NetworkMessage implements INetworkMessage
{
	public Boolean open = false;
	public static final int protocolId = 5565;

	public SpellForgetUIMessage()
	{
		super(protocolId);
	}

	public SpellForgetUIMessage(Boolean open)
	{
		super(protocolId);
		this.open = open;
	}

	public void reset()
	{
		open = false;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		// open is a boxed Boolean, so a null value throws NullPointerException here when it is
		// unboxed; on reading, any nonzero byte comes back as true.
		output.writeBoolean(open);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		open = input.readBoolean();

	}
}
