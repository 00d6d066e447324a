/*
 * Sends one map id as a 4-byte int. Its body layout matches CurrentMapMessage field for field,
 * though each message has its own protocolId; reset puts the id back to zero.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Asks what stands on the map.
 */
public class MapInformationsRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 225;
	public int mapId = 0;

	public MapInformationsRequestMessage() {
		super(protocolId);
	}

	/**
	 * Sender-side constructor; the no-argument form leaves mapId at 0 until deserialize runs or
	 * the field is assigned.
	 */
	public MapInformationsRequestMessage(int mapId) {
		super(protocolId);
		this.mapId = mapId;
	}

	@Override
	public void reset() {
		mapId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(mapId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		mapId = input.readInt();
	}
}
