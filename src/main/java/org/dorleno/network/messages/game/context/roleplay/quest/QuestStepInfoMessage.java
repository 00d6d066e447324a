/*
 * Reports a quest step's progress. The wire form is the quest id and step id as shorts, then two
 * lists, each preceded by its size as a short: objective ids as shorts and objective statuses as
 * booleans. Deserialize reads these fields in the same order that serialize writes them. The two
 * lists get separate counts, so nothing here ties their lengths together.
 */
package org.dorleno.network.messages.game.context.roleplay.quest;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class QuestStepInfoMessage extends NetworkMessage implements INetworkMessage 
{
	public int questId = 0;
	public int stepId = 0;
	public List<Integer> objectivesIds = null;
	public List<Boolean> objectivesStatus = null;
	public static final int protocolId = 5625;
			
	public QuestStepInfoMessage()
	{
		super(protocolId);
		objectivesIds = new ArrayList<Integer>();;
		objectivesStatus = new ArrayList<Boolean>();;
	}
	
	/**
	 * The given lists are stored as passed. Serialize calls size() on both, so neither may be
	 * null.
	 */
	public QuestStepInfoMessage(int quest, int step, List<Integer> ids, List<Boolean> statuses)
	{
		super(protocolId);
		questId = quest;
		stepId = step;
		objectivesIds = ids;
		objectivesStatus = statuses;
	}

	@Override
	public void reset() 
	{
		questId = 0;
		stepId = 0;
		objectivesIds = new ArrayList<Integer>();;
		objectivesStatus = new ArrayList<Boolean>();;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		// Only negative values are rejected here. writeShort keeps the low 16 bits, so an id of
		// 40000 is sent and then read back by readShort as -25536, which the receiving side
		// rejects.
		if (questId < 0)
		{
            throw new Error("Forbidden value (" + questId + ") on element questId.");
		}
        output.writeShort(questId);
        if (stepId < 0)
        {
            throw new Error("Forbidden value (" + stepId + ") on element stepId.");
        }
        
        output.writeShort(stepId);
        // The reader takes this size with readUnsignedShort, so a list can hold at most 65535
        // entries when it arrives.
        output.writeShort(objectivesIds.size());
        for (int boucle = 0; boucle < objectivesIds.size(); boucle++)
        {
        	if (objectivesIds.get(boucle) < 0)
            {
                throw new Error("Forbidden value (" + objectivesIds.get(boucle) + ") on element 3 (starting at 1) of objectivesIds.");
            }
            output.writeShort(objectivesIds.get(boucle));
        }
        output.writeShort(objectivesStatus.size());
        for (int boucle = 0; boucle < objectivesStatus.size(); boucle++)
        {
            output.writeBoolean(objectivesStatus.get(boucle));
        }
	}

	@Override
	public void deserialize(DataInput input) throws IOException {

		int objectiveId = 0;
        Boolean objectiveStatus = false;
        // readShort is signed, so any id written as 32768 or more arrives negative and fails the
        // check below.
        questId = input.readShort();
        if (questId < 0)
        {
            throw new Error("Forbidden value (" + questId + ") on element of QuestStepInfoMessage.questId.");
        }
        stepId = input.readShort();
        if (stepId < 0)
        {
            throw new Error("Forbidden value (" + stepId + ") on element of QuestStepInfoMessage.stepId.");
        }
        int count = input.readUnsignedShort();
        for (int index = 0; index < count; index++)
        {
            objectiveId = input.readShort();
            if (objectiveId < 0)
            {
            	throw new Error("Forbidden value (" + objectiveId + ") on elements of objectivesIds.");
            }
            // Entries are appended to the existing lists, so those lists should be empty first, as
            // they are after the no-argument constructor or after reset.
            objectivesIds.add(objectiveId);
        }
        // The status list has its own count, read after every objective id has been read.
        count = input.readUnsignedShort();
        for (int index = 0; index < count; index++)
        {
            objectiveStatus = input.readBoolean();
            objectivesStatus.add(objectiveStatus);
        }
	}
}
