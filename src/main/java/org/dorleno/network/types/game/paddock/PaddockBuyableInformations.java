/*
 * Sends three ints (maxOutdoorMount, price and locked) as twelve big-endian bytes and reads them
 * back in the same order. Locked is stored as a full int, so any value round-trips unchanged. The
 * protected constructors let a subclass supply its own protocol id.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class PaddockBuyableInformations extends NetworkType {

	public static final int protocolId = 450;
	public int maxOutdoorMount = 0;
	public int price = 0;
	public int locked = 0;

	public PaddockBuyableInformations() {
		this(protocolId);
	}

	protected PaddockBuyableInformations(int ID) {
		super(ID);
	}

	protected PaddockBuyableInformations(int ID, int maxOutdoorMount, int price, int locked) {
		super(ID);
		this.maxOutdoorMount = maxOutdoorMount;
		this.price = price;
		this.locked = locked;
	}

	@Override
	public void reset() {
		maxOutdoorMount = 0;
		price = 0;
		locked = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(maxOutdoorMount);
		output.writeInt(price);
		output.writeInt(locked);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		maxOutdoorMount = input.readInt();
		price = input.readInt();
		locked = input.readInt();
	}
}
