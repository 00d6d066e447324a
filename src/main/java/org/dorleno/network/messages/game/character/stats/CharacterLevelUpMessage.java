/*
 * Carries the new level as one 32-bit integer, four bytes on the wire; deserialize overwrites
 * newLevel and reset sets it back to zero.
 */
package org.dorleno.network.messages.game.character.stats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The character reached this level.
 */
public class CharacterLevelUpMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5670;
	public int newLevel = 0;

	public CharacterLevelUpMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		newLevel = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Written with writeInt, so the value keeps the full int range, negatives included.
		output.writeInt(newLevel);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		newLevel = input.readInt();
	}
}
