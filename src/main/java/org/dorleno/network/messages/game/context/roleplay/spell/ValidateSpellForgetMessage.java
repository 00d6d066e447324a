/*
 * Confirms forgetting one spell, sent as a single 16-bit id. A negative id throws java.lang.Error
 * on both sides, and reset sets the id back to 0.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ValidateSpellForgetMessage extends NetworkMessage implements INetworkMessage
{
	public int spellId = 0;
	public static final int protocolId = 1700;

	public ValidateSpellForgetMessage()
	{
		super(protocolId);
	}

	public ValidateSpellForgetMessage(int spellId)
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
		// Ids from 0 to 32767 survive the round trip, since writeShort keeps the low 16 bits and
		// deserialize reads them back signed.
		output.writeShort(spellId);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		spellId = input.readShort();
		if (spellId < 0)
		{
			throw new Error("Forbidden value (" + spellId + ") on element of ValidateSpellForgetMessage.spellId.");
		}

	}
}
