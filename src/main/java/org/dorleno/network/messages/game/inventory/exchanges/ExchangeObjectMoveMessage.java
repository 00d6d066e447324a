/*
 * Carries an object id and a quantity as two 32-bit ints, in that order; the protected
 * constructors let subclasses reuse this encoding under their own protocolId.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeObjectMoveMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5518;
	/**
	 * Defaults to 0, the same value reset restores.
	 */
	public int objectUID = 0;
	public int quantity = 0;

	public ExchangeObjectMoveMessage() {
		this(protocolId);
	}

	/**
	 * Lets a subclass supply a different id while keeping this field layout.
	 */
	protected ExchangeObjectMoveMessage(int protocolId) {
		super(protocolId);
	}

	protected ExchangeObjectMoveMessage(int protocolId, int objectUID, int quantity) {
		super(protocolId);
		this.objectUID = objectUID;
		this.quantity = quantity;
	}

	/**
	 * Puts both fields back to their initial zeros so the instance can be reused for another
	 * decode.
	 */
	@Override
	public void reset() {
		objectUID = 0;
		quantity = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// DataOutput.writeInt writes four big-endian bytes, so the body is always eight bytes:
		// objectUID, then quantity; deserialize must read them in this order.
		output.writeInt(objectUID);
		output.writeInt(quantity);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		objectUID = input.readInt();
		quantity = input.readInt();
	}
}
