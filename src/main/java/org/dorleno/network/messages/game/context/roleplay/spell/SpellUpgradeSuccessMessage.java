/*
 * Reports a successful spell upgrade as a full 32-bit spell id followed by a one-byte level, five
 * bytes in all. The level must lie in 1 to 6 on both sides, while the id is written and read with
 * no range check.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellUpgradeSuccessMessage extends NetworkMessage implements INetworkMessage
{
	public int spellId = 0;
	public int spellLevel = 0;
	public static final int protocolId = 1201;

	public SpellUpgradeSuccessMessage()
	{
		super(protocolId);
	}

	public SpellUpgradeSuccessMessage(int spellId, int spellLevel)
	{
		super(protocolId);
		this.spellId = spellId;
		this.spellLevel = spellLevel;
	}

	public void reset()
	{
		spellId = 0;
		spellLevel = 0;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		output.writeInt(spellId);
		if (spellLevel < 1 || spellLevel > 6)
		{
			throw new Error("Forbidden value (" + spellLevel + ") on element spellLevel.");
		}
		output.writeByte(spellLevel);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		spellId = input.readInt();
		// readByte is signed, but only 1 to 6 pass the check; a level of 0 or 7 throws
		// java.lang.Error.
		spellLevel = input.readByte();
		if (spellLevel < 1 || spellLevel > 6)
		{
			throw new Error("Forbidden value (" + spellLevel + ") on element of SpellUpgradeSuccessMessage.spellLevel.");
		}

	}
}
