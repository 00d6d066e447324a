/*
 * Carries one map id as a 4-byte big-endian int. serialize writes it and deserialize reads it back
 * in the same single slot, so the body is exactly four bytes, and reset returns the id to zero so
 * the instance can be reused.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The map the character is on.
 */
public class CurrentMapMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 220;
	public int mapId = 0;

	public CurrentMapMessage() {
		super(protocolId);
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
