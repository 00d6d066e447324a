/*
 * Writes maxOutdoorMount and then maxItems as two ints, eight bytes in all. Deserialize must read
 * them in that same order, or the two values swap. Reset returns both to 0, the value a new
 * instance starts with. The protected constructors take a protocol id for subclasses.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class PaddockInformations extends NetworkType {

	public static final int protocolId = 451;
	public int maxOutdoorMount = 0;
	public int maxItems = 0;

	public PaddockInformations() {
		this(protocolId);
	}

	protected PaddockInformations(int ID) {
		super(ID);
	}

	protected PaddockInformations(int ID, int maxOutdoorMount, int maxItems) {
		super(ID);
		this.maxOutdoorMount = maxOutdoorMount;
		this.maxItems = maxItems;
	}

	@Override
	public void reset() {
		maxOutdoorMount = 0;
		maxItems = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(maxOutdoorMount);
		output.writeInt(maxItems);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		maxOutdoorMount = input.readInt();
		maxItems = input.readInt();
	}
}
