/*
 * Carries one quest id whose wire body is a single signed 16-bit value; both directions reject
 * negative ids by throwing java.lang.Error, not IOException.
 */
package org.dorleno.network.messages.game.context.roleplay.quest;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class QuestStepNoInfoMessage extends NetworkMessage implements INetworkMessage
{
	public int questId = 0;
	public static final int protocolId = 5627;

	public QuestStepNoInfoMessage()
	{
		super(protocolId);
	}

	public QuestStepNoInfoMessage(int questId)
	{
		super(protocolId);
		this.questId = questId;
	}

	public void reset()
	{
		questId = 0;
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
		if (questId < 0)
		{
			throw new Error("Forbidden value (" + questId + ") on element questId.");
		}
		// Only 0 to 32767 round-trips: writeShort keeps the low 16 bits, so 40000 is read back as
		// -25536 and deserialize rejects it.
		output.writeShort(questId);
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{
		questId = input.readShort();
		if (questId < 0)
		{
			throw new Error("Forbidden value (" + questId + ") on element of QuestStepNoInfoMessage.questId.");
		}

	}
}
