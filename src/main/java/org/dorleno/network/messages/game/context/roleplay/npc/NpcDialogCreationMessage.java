/*
 * Holds a map id and an NPC id under protocol id 5618 and writes them as two big-endian 4-byte
 * ints, map id first, giving a fixed 8-byte body that deserialize reads back in the same order.
 */
package org.dorleno.network.messages.game.context.roleplay.npc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class NpcDialogCreationMessage extends NetworkMessage implements INetworkMessage
{
	public int mapId = 0;
	public int npcId = 0;
	public static final int protocolId = 5618;
	
	public NpcDialogCreationMessage()
	{
		super(protocolId);
	}

	public NpcDialogCreationMessage(int mapId, int npcId)
	{
		super(protocolId);
		this.mapId = mapId;
		this.npcId = npcId;
	}

	@Override
	public void reset()
	{
		this.mapId = 0;
		this.npcId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		output.writeInt(this.mapId);
		output.writeInt(this.npcId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// The reads must follow the order of serialize; swapping them would put the NPC id into
		// mapId.
		this.mapId = input.readInt();
		this.npcId = input.readInt();
	}
}
