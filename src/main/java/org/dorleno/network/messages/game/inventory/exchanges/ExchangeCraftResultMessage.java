package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeCraftResultMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5790;
	/**
	 * Zero is both the initial value and what reset restores.
	 */
	public int craftResult = 0;

	public ExchangeCraftResultMessage() {
		this(protocolId);
	}

	/**
	 * Protected constructors let a subclass pass its own id while keeping this four-byte
	 * craftResult body.
	 */
	protected ExchangeCraftResultMessage(int protocolId) {
		super(protocolId);
	}

	protected ExchangeCraftResultMessage(int protocolId, int craftResult) {
		super(protocolId);
		this.craftResult = craftResult;
	}

	@Override
	public void reset() {
		craftResult = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Written as a four-byte big-endian int, so 1 becomes 00 00 00 01; deserialize must read
		// the same width.
		output.writeInt(craftResult);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		craftResult = input.readInt();
	}
}
