/*
 * Writes position, spellId and spellLevel as three ints, 12 bytes, and reads them back in the same
 * order; reset sets all three to 0, the state of a new instance.
 */
package org.dorleno.network.types.game.data.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A spell of the character: its place, id and level.
 */
public class SpellItem extends NetworkType {

	public static final int protocolId = 453;
	public int position = 0;
	public int spellId = 0;
	public int spellLevel = 0;

	public SpellItem() {
		super(protocolId);
	}

	@Override
	public void reset() {
		position = 0;
		spellId = 0;
		spellLevel = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(position);
		output.writeInt(spellId);
		output.writeInt(spellLevel);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		position = input.readInt();
		spellId = input.readInt();
		spellLevel = input.readInt();
	}
}
