/*
 * Reports an attack at a location given by world coordinates, a map id and a sub-area id. The wire
 * order is worldX and worldY as 16-bit shorts, then mapId as a 32-bit int, then subareaId as a
 * short, ten bytes in all. Deserialize must read them in that same order. Each value is
 * range-checked in both directions, and a bad one throws an Error after any earlier fields have
 * already been written or read.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismFightAttackedMessage extends NetworkMessage implements INetworkMessage 
{
	public int worldX = 0;
	public int worldY = 0;
	public int mapId = 0;
	public int subareaId = 0;
	public static final int protocolId = 5894;

	public PrismFightAttackedMessage()
	{
        super(protocolId);
	}
	
	public PrismFightAttackedMessage(int aWorldX, int aWorldY, int aMapId, int aSubAreaId)
	{
        super(protocolId);
		worldX = aWorldX;
		worldY = aWorldY;
		mapId = aMapId;
		subareaId = aSubAreaId;
	}

	@Override
	public void reset()
	{
		worldX = 0;
		worldY = 0;
		mapId = 0;
		subareaId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// Coordinates must lie in -255..255, which fits in a signed short; for example, -12 goes
		// out as 0xFFF4 and reads back as -12.
		if ((worldX < -255) || (worldX > 255))
		{
			throw new Error(new StringBuilder("Forbidden value (").append(worldX).append(") on element worldX.").toString());
		}
		output.writeShort(worldX);
		if ((worldY < -255) || (worldY > 255))
		{
			throw new Error(new StringBuilder("Forbidden value (").append(worldY).append(") on element worldY.").toString());
		}
		output.writeShort(worldY);
		// mapId only has a lower bound, so any non-negative int is written in full as four bytes.
		if (mapId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(mapId).append(") on element mapId.").toString());
		}
		output.writeInt(mapId);
		if (subareaId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(subareaId).append(") on element subareaId.").toString());
		}
		output.writeShort(subareaId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// The same -255..255 bound applies on reading, so a short such as 300 is rejected even
		// though it decoded fine.
		worldX = input.readShort();
		if ((worldX < -255) || (worldX > 255))
		{
			throw new Error(new StringBuilder("Forbidden value (").append(worldX).append(") on element of PrismFightAttackedMessage.worldX.").toString());
		}
		worldY = input.readShort();
		if ((worldY < -255) || (worldY > 255))
		{
			throw new Error(new StringBuilder("Forbidden value (").append(worldY).append(") on element of PrismFightAttackedMessage.worldY.").toString());
		}
		mapId = input.readInt();
		if (mapId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(mapId).append(") on element of PrismFightAttackedMessage.mapId.").toString());
		}
		// readShort is signed, so accepted subareaId values are 0 to 32767.
		subareaId = input.readShort();
		if (subareaId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(subareaId).append(") on element of PrismFightAttackedMessage.subareaId.").toString());
		}
	}
}
