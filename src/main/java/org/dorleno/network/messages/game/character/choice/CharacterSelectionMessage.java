/*
 * Sends one 32-bit character id; besides the public constructors, protected ones take the message
 * id as a parameter so a subclass can reuse this four-byte layout under another id.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;

/**
 * Selects the character of this id.
 */
public class CharacterSelectionMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 152;
	public int id = 0;

	public CharacterSelectionMessage() {
		this(protocolId);
	}

	/**
	 * The parameter shadows the static field of the same name, so super receives the caller's
	 * value rather than 152.
	 */
	protected CharacterSelectionMessage(int protocolId) {
		super(protocolId);
	}

	protected CharacterSelectionMessage(int protocolId, int id) {
		super(protocolId);
		this.id = id;
	}

	/**
	 * Copies only the id of the given character; passing null throws NullPointerException.
	 */
	public CharacterSelectionMessage(CharacterBaseInformations character) {
		super(protocolId);
		this.id = character.id;
	}

	@Override
	public void reset() {
		id = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(id);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
	}
}
