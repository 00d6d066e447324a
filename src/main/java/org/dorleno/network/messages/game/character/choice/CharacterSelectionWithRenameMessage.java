/*
 * Extends CharacterSelectionMessage with a new name, written after the parent's fields by writeUTF
 * as a 2-byte length followed by modified UTF-8 bytes.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class CharacterSelectionWithRenameMessage extends CharacterSelectionMessage implements INetworkMessage {
	
	public String name = null;	
	
	public static final int protocolId = 6121;
	
	public CharacterSelectionWithRenameMessage()
	{
		super(protocolId );
	}
	
	public CharacterSelectionWithRenameMessage(int id, String name)
	{
		super(protocolId, id);
		this.name = name;
	}

	@Override
	public void reset() {
		super.reset();
		// reset leaves an empty string here, unlike the no-argument constructor, which leaves name
		// null.
		this.name = "";		
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize( output );

		// writeUTF throws UTFDataFormatException if the encoded name is longer than 65535 bytes.
		output.writeUTF(this.name);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize( input );

		this.name = input.readUTF();
	}
}
