/*
 * Holds one 32-bit characterId that serialize and deserialize handle as four bytes; reset sets it
 * back to zero.
 */
package org.dorleno.network.messages.game.character.replay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterReplayRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 167;
	public int characterId = 0;

	public CharacterReplayRequestMessage() {
		this(protocolId);
	}

	/**
	 * The parameter shadows the static protocolId, so a subclass can send this same layout under
	 * its own id; the public no-argument constructor delegates here with 167.
	 */
	protected CharacterReplayRequestMessage(int protocolId) {
		super(protocolId);
	}

	protected CharacterReplayRequestMessage(int protocolId, int characterId) {
		super(protocolId);
		this.characterId = characterId;
	}

	@Override
	public void reset() {
		characterId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(characterId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		characterId = input.readInt();
	}
}
