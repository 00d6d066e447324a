/*
 * Carries one spell cast as five 32-bit integers that serialize and deserialize handle in the same
 * fixed order, so the body is always 20 bytes; reset zeroes every field.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * A fighter cast a spell.
 */
public class GameActionFightSpellCastMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 1010;
	public int sourceId = 0;
	public int targetId = 0;
	public int cellId = 0;
	public int spellId = 0;
	public int critical = 0;

	public GameActionFightSpellCastMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		sourceId = 0;
		targetId = 0;
		cellId = 0;
		spellId = 0;
		critical = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Each writeInt emits four bytes, high byte first; reordering these lines changes the wire
		// layout and must be mirrored line for line in deserialize.
		output.writeInt(sourceId);
		output.writeInt(targetId);
		output.writeInt(cellId);
		output.writeInt(spellId);
		output.writeInt(critical);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		sourceId = input.readInt();
		targetId = input.readInt();
		cellId = input.readInt();
		spellId = input.readInt();
		critical = input.readInt();
	}
}
