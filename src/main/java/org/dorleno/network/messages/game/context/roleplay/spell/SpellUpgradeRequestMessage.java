/*
 * Requests an upgrade of one spell, identified by a 16-bit id that serialize and deserialize both
 * require to be non-negative, throwing java.lang.Error on a negative value.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellUpgradeRequestMessage extends NetworkMessage implements INetworkMessage
{
	public int spellId = 0;
	public static final int protocolId = 5608;

	public SpellUpgradeRequestMessage()
	{
		super(protocolId);
	}

	public SpellUpgradeRequestMessage(int spellId)
	{
		super(protocolId);
		this.spellId = spellId;
	}

	public void reset()
	{
		spellId = 0;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element spellId.");
		}
		output.writeShort(spellId);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		// readShort sign-extends, so a wire value above 32767, such as 0x8000, arrives as -32768
		// and is rejected here.
		spellId = input.readShort();
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element of SpellUpgradeRequestMessage.spellId.");
		}

	}
}
