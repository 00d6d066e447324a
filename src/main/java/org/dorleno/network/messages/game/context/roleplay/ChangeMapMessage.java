/*
 * Carries a single non-negative map id as a 4-byte int, rejecting negatives with an Error both
 * before writing and after reading.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ChangeMapMessage extends NetworkMessage implements INetworkMessage
{

	public int mapId = 0;
	public static final int protocolId = 221;

	public ChangeMapMessage() {
		super(protocolId);
	}

	public ChangeMapMessage(int mapId) {
		super(protocolId);
		this.mapId = mapId;
	}

	public void reset() {
		mapId = 0;
	}

	public void serialize(DataOutput out) throws IOException {
		// Zero passes, while a value such as -5 throws here before any byte is written.
		if (mapId < 0)
			throw new Error("Forbidden value (" + mapId
					+ ") on element mapId.");
		out.writeInt(mapId);
	}

	public void deserialize(DataInput in) throws IOException {
		mapId = in.readInt();
		// The read value is already stored when this fails, so the field keeps the negative
		// number.
		if (mapId < 0)
			throw new Error("Forbidden value (" + mapId
					+ ") on element of ChangeMapMessage.mapId.");
	}
}
