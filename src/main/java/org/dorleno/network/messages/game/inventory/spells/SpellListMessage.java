/*
 * Encodes a boolean flag followed by a SpellItem list: serialize writes the flag, a 16-bit count,
 * then each item through its own serialize, and deserialize reads them back in that same order.
 * Both reset and deserialize install a new list, so a reused instance never keeps spells from an
 * earlier payload.
 */
package org.dorleno.network.messages.game.inventory.spells;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.data.items.SpellItem;

/**
 * The character's spells.
 */
public class SpellListMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 1200;
	public boolean spellPrevisualization = false;
	public List<SpellItem> spells = new ArrayList<SpellItem>();

	public SpellListMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		spellPrevisualization = false;
		spells = new ArrayList<SpellItem>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Written first, so it must also be read first; swapping it with the count would misalign
		// every byte that follows.
		output.writeBoolean(spellPrevisualization);
		// writeShort keeps only the low 16 bits of the size, so at most 65535 spells survive the
		// round trip; 65537 spells would be written as a count of 1.
		output.writeShort(spells.size());
		for (SpellItem value : spells) {
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		spellPrevisualization = input.readBoolean();
		spells = new ArrayList<SpellItem>();
		// The count is read as unsigned, from 0 to 65535; with 0 the loop body never runs and the
		// list stays empty.
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			SpellItem value = new SpellItem();
			value.deserialize(input);
			spells.add(value);
		}
	}
}
