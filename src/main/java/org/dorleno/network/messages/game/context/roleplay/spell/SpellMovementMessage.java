/*
 * Carries a spell id and a target position with the same three-byte layout and checks as
 * SpellMoveMessage, under its own protocol id 5746. The layout is a 16-bit non-negative id, then a
 * position byte limited to 63 through 255.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellMovementMessage extends NetworkMessage implements INetworkMessage
{
	public int spellId = 0;
	public int position = 0;
	public static final int protocolId = 5746;

	public SpellMovementMessage()
	{
		super(protocolId);
	}

	public SpellMovementMessage(int spellId, int position)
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
		// A negative id never reaches the stream, because the check above throws first.
		output.writeShort(spellId);
		if (position < 63 || position > 255)
		{
			throw new Error("Forbidden value (" + position + ") on element position.");
		}
		output.writeByte(position);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		spellId = input.readShort();
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element of SpellMovementMessage.spellId.");
		}
		// Read unsigned so positions 128 to 255 stay positive; a byte below 63, such as 10, fails
		// the check and throws java.lang.Error.
		position = input.readUnsignedByte();
		if (position < 63 || position > 255)
		{
			throw new Error("Forbidden value (" + position + ") on element of SpellMovementMessage.position.");
		}

	}
}
