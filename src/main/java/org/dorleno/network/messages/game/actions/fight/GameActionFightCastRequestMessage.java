/*
 * Carries a spell id and a cell id as two four-byte ints, with the spell first. Deserialize reads
 * them in the same order, and reset sets both to 0.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Asks to cast a spell on a cell.
 */
public class GameActionFightCastRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 1005;
	public int spellId = 0;
	public int cellId = 0;

	public GameActionFightCastRequestMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		spellId = 0;
		cellId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Swapping these two writes would make the receiver read the cell as the spell, because
		// the body has no field tags.
		output.writeInt(spellId);
		output.writeInt(cellId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		spellId = input.readInt();
		cellId = input.readInt();
	}
}
