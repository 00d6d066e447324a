/*
 * Carries one int amount as four big-endian bytes: serialize writes it with writeInt, deserialize
 * overwrites it with readInt, and reset sets it back to zero so the same instance can be filled
 * again.
 */
package org.dorleno.network.messages.game.context.roleplay.houses;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class HouseSellRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5697;
	public int amount = 0;

	public HouseSellRequestMessage() {
		this(protocolId);
	}

	protected HouseSellRequestMessage(int protocolId) {
		super(protocolId);
	}

	protected HouseSellRequestMessage(int protocolId, int amount) {
		super(protocolId);
		this.amount = amount;
	}

	@Override
	public void reset() {
		amount = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(amount);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// Needs four bytes left in the input; if fewer remain, readInt throws EOFException.
		amount = input.readInt();
	}
}
