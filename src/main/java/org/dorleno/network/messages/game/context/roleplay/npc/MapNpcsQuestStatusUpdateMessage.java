/*
 * Carries a map id and two lists of NPC ids, those that can give a quest and those that cannot,
 * under protocol id 5642. serialize and deserialize use one shared field order: the map id, then
 * each list as a 16-bit count followed by that many 4-byte ints.
 */
package org.dorleno.network.messages.game.context.roleplay.npc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class MapNpcsQuestStatusUpdateMessage extends NetworkMessage implements INetworkMessage
{
	public int mapId = 0;
	public List<Integer> npcsIdsCanGiveQuest = null;
	public List<Integer> npcsIdsCannotGiveQuest = null;
	public static final int protocolId = 5642;
	
	public MapNpcsQuestStatusUpdateMessage()
	{
		super(protocolId);
		this.npcsIdsCanGiveQuest = new ArrayList<>();
		this.npcsIdsCannotGiveQuest = new ArrayList<>();
	}

	/**
	 * Stores the given list references as they are; serialize calls size() on both, so neither may
	 * be null.
	 */
	public MapNpcsQuestStatusUpdateMessage(int mapId, List<Integer> npcsIdsCanGiveQuest, List<Integer> npcsIdsCannotGiveQuest)
	{
		super(protocolId);
		this.mapId = mapId;
		this.npcsIdsCanGiveQuest = npcsIdsCanGiveQuest;
		this.npcsIdsCannotGiveQuest = npcsIdsCannotGiveQuest;
	}

	@Override
	public void reset()
	{
		this.mapId = 0;
		this.npcsIdsCanGiveQuest = new ArrayList<>();
		this.npcsIdsCannotGiveQuest = new ArrayList();
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		output.writeInt(this.mapId);
		// Example: mapId 7, can-give [3, 4] and an empty cannot-give list produce 4 + 2 + 8 + 2 =
		// 16 bytes.
		output.writeShort(this.npcsIdsCanGiveQuest.size());
		for (int i = 0; i < this.npcsIdsCanGiveQuest.size(); i++) {
			output.writeInt(this.npcsIdsCanGiveQuest.get(i));
		}
		output.writeShort((this.npcsIdsCannotGiveQuest.size()));
		for (int i = 0; i < this.npcsIdsCannotGiveQuest.size(); i++) {
			output.writeInt(this.npcsIdsCannotGiveQuest.get(i));
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		int canGiveId = 0;
		int cannotGiveId = 0;

		this.mapId = input.readInt();

		// Entries are appended to the existing lists, so a reused instance needs reset() first or
		// its old ids stay mixed in; the count is read unsigned, from 0 to 65535.
		int count = input.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			canGiveId = input.readInt();
			this.npcsIdsCanGiveQuest .add(canGiveId);
		}

		count = input.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			cannotGiveId = input.readInt();
			this.npcsIdsCannotGiveQuest.add(cannotGiveId);
		}
	}
}
