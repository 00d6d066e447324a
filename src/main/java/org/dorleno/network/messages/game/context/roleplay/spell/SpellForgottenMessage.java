/*
 * Reports a list of forgotten spell ids plus a boost point count. The wire body is a 16-bit count,
 * then one 16-bit id per entry, then boostPoint as 16 bits. For ids [10, 20] and boostPoint 3,
 * that is 2, 10, 20, 3 in eight bytes. A negative id or boostPoint throws java.lang.Error in
 * either direction.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellForgottenMessage extends NetworkMessage implements INetworkMessage
{
	public List<Integer> spellsId;
	public int boostPoint = 0;
	public static final int protocolId = 5834;

	public SpellForgottenMessage()
	{
		super(protocolId);
		this.spellsId = new ArrayList<Integer>();
	}

	public SpellForgottenMessage(List<Integer> spellsId, int boostPoint)
	{
		super(protocolId);
		// Stores the caller's list reference, so deserialize appends into that same list.
		this.spellsId = spellsId;
		this.boostPoint = boostPoint;
	}

	public void reset()
	{
		spellsId = new ArrayList<Integer>();
		boostPoint = 0;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		output.writeShort(spellsId.size());
		for (int i = 0; i < spellsId.size(); i++)
		{
			if (spellsId.get(i) < 0)
			{
				throw new Error("Forbidden value (" + spellsId.get(i) + ") on element 1 (starting at 1) of spellsId.");
			}
			output.writeShort(spellsId.get(i).intValue());
		}
		if (boostPoint < 0)
		{
			throw new Error("Forbidden value (" + boostPoint + ") on element boostPoint.");
		}
		output.writeShort(boostPoint);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		int spellId = 0;
		// The count is read unsigned, so written counts from 0 to 65535 come back intact. Ids are
		// appended to spellsId without clearing it, so call reset before reusing an instance.
		int spellsIdLen = input.readUnsignedShort();
		for (int i = 0; i < spellsIdLen; i++)
		{

			spellId = input.readShort();
			if (spellId < 0)
			{
				throw new Error("Forbidden value (" + spellId + ") on elements of spellsId.");
			}
			this.spellsId.add(spellId);
		}
		boostPoint = input.readShort();
		if (boostPoint < 0)
		{
			throw new Error("Forbidden value (" + boostPoint + ") on element of SpellForgottenMessage.boostPoint.");
		}

	}
}
