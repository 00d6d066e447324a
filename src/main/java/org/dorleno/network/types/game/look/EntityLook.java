/*
 * Writes its skins list as an unsigned-short count followed by one int per skin. Deserialize
 * builds a new list from that count, so any earlier list is replaced, not appended to.
 */
package org.dorleno.network.types.game.look;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.types.NetworkType;

/**
 * How an actor looks: its skins, the first of which tells its breed (skin / 10).
 */
public class EntityLook extends NetworkType {

	public static final int protocolId = 448;
	public List<Integer> skins = new ArrayList<Integer>();

	public EntityLook() {
		super(protocolId);
	}

	@Override
	public void reset() {
		skins = new ArrayList<Integer>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The count is read back with readUnsignedShort, so sizes from 0 to 65,535 round-trip. For
		// 3 skins the output is 2 + 3×4 = 14 bytes.
		output.writeShort(skins.size());
		for (int value : skins) {
			output.writeInt(value);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		skins = new ArrayList<Integer>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			skins.add(input.readInt());
		}
	}
}
