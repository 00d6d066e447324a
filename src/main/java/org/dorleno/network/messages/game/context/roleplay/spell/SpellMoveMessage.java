/*
 * Asks to move a spell to a position, sent as a 16-bit spell id followed by one position byte.
 * Each side checks that the id is not negative and that the position lies in 63 to 255, throwing
 * java.lang.Error otherwise.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellMoveMessage extends NetworkMessage implements INetworkMessage
{
	public int spellId = 0;
	public int position = 0;
	public static final int protocolId = 5567;

	public SpellMoveMessage()
	{
		super(protocolId);
	}

	public SpellMoveMessage(int spellId, int position)
	{
		super(protocolId);
		this.spellId = spellId;
		this.position = position;
	}

	public void reset()
	{
		spellId = 0;
		position = 0;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element spellId.");
		}
		output.writeShort(spellId);
		if (position < 63 || position > 255)
		{
			throw new Error("Forbidden value (" + position + ") on element position.");
		}
		// writeByte keeps the low 8 bits and readUnsignedByte reads 0 to 255, so a position of 200
		// goes out as one byte and returns as 200 rather than -56.
		output.writeByte(position);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		spellId = input.readShort();
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element of SpellMoveMessage.spellId.");
		}
		position = input.readUnsignedByte();
		if (position < 63 || position > 255)
		{
			throw new Error("Forbidden value (" + position + ") on element of SpellMoveMessage.position.");
		}

	}
}
