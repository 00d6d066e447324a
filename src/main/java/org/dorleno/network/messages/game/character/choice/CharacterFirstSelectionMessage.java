/*
 * Carries a character selection plus one extra boolean, doTutorial, by extending
 * CharacterSelectionMessage; the parent's fields go on the wire first and the boolean right after
 * them.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class CharacterFirstSelectionMessage extends CharacterSelectionMessage implements INetworkMessage {

	/**
	 * Boxed Boolean that defaults to false and is set back to false by reset.
	 */
	public Boolean doTutorial = false;
	public static final int protocolId = 6084;


	public CharacterFirstSelectionMessage() {
		super(protocolId);
	}

	public CharacterFirstSelectionMessage(int id, Boolean doTutorial) {
		super(protocolId, id);
		this.doTutorial = doTutorial;
	}

	@Override
	public void reset() {
		super.reset();
		this.doTutorial = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize( output );
		// Written as one byte after the parent's fields, the same position deserialize reads it
		// from.
		output.writeBoolean(this.doTutorial);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize( input );
		this.doTutorial = input.readBoolean();
	}
}
