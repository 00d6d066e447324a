/*
 * Sends or receives a single integer result, writing it and reading it back as the same four-byte
 * field, so serialize and deserialize must stay matched in type and order.
 */
package org.dorleno.network.messages.game.context.roleplay.stats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * How many points the asked characteristic gained; 0 when the upgrade failed.
 */
public class StatsUpgradeResultMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5609;
	public int nbCharacBoost = 0;

	public StatsUpgradeResultMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		// Puts the field back to the value it starts with at construction.
		nbCharacBoost = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// DataOutput.writeInt writes four bytes, high byte first, so a boost of 5 becomes 00 00 00
		// 05 and -1 becomes FF FF FF FF.
		output.writeInt(nbCharacBoost);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		nbCharacBoost = input.readInt();
	}
}
