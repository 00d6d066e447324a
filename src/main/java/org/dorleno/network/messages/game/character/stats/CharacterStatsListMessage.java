/*
 * Wraps a CharacterCharacteristicsInformations whose own serialize and deserialize make up the
 * whole message body; this class writes no bytes of its own.
 */
package org.dorleno.network.messages.game.character.stats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;

/**
 * The character's characteristics.
 */
public class CharacterStatsListMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 500;
	public CharacterCharacteristicsInformations stats = new CharacterCharacteristicsInformations();

	public CharacterStatsListMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		// Replaces the object instead of clearing it, so a caller still holding the old stats
		// keeps its values.
		stats = new CharacterCharacteristicsInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		stats.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// Reading into a fresh instance means stats handed out after an earlier read are never
		// overwritten by the next one.
		stats = new CharacterCharacteristicsInformations();
		stats.deserialize(input);
	}
}
