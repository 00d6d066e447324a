/*
 * Wraps one CharacterBaseInformations record and hands its whole wire body to that record's own
 * serialize and deserialize, with no type id written before it.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;

public class CharacterSelectedSuccessMessage extends NetworkMessage implements INetworkMessage {
	
	public CharacterBaseInformations infos = null;	
	
	public static final int protocolId = 153;

	public CharacterSelectedSuccessMessage()
	{
		super(protocolId);
		// Both this constructor and reset put a fresh empty record in place, so infos is non-null
		// after either.
		this.infos = new CharacterBaseInformations();
	}
	
	public CharacterSelectedSuccessMessage(CharacterBaseInformations infos)
	{
		super(protocolId);
		this.infos = infos;
	}

	@Override
	public void reset() {
		this.infos = new CharacterBaseInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		 infos.serialize(output );
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		
		// A new record is made on each read, so an instance passed to the other constructor is not
		// overwritten.
		this.infos = new CharacterBaseInformations();

		infos.deserialize(input);
	}

}
