/*
 * Announces a started quest by its id. The id is sent as one 16-bit value, and both directions
 * check that it lies between 0 and 65535.
 */
package org.dorleno.network.messages.game.context.roleplay.quest;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class QuestStartedMessage extends NetworkMessage implements INetworkMessage 
{
	public int questId = 0;
	public static final int protocolId = 6091;
	
	public QuestStartedMessage()
	{
		super(protocolId);
	}
	
	public QuestStartedMessage(int quest)
	{
		super(protocolId);
		questId = quest;
	}

	@Override
	public void reset() 
	{
		questId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		// Without this check, 70000 would pass to writeShort, which keeps only the low 16 bits,
		// and would go out silently as 4464.
		if (questId < 0 || questId > 0xFFFF)
        {
            throw new Error("Forbidden value (" + questId + ") on element questId.");
        }
        output.writeShort(this.questId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		// The read is unsigned, so an id written as 0xFFFF reads back as 65535 rather than -1.
		questId = input.readUnsignedShort();
		if (questId < 0 || questId > 0xFFFF)
        {
            throw new Error("Forbidden value (" + questId + ") on element of QuestStartedMessage.questId.");
        }
	}
}
