/*
 * Adds a new character name to the replay request under protocol id 6122. The parent's fields come
 * first on the wire, then the name as a UTF string.
 */
package org.dorleno.network.messages.game.character.replay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CharacterReplayWithRenameRequestMessage extends CharacterReplayRequestMessage
{	
	public String name = null;
	public final static int protocolId = 6122;

	public CharacterReplayWithRenameRequestMessage()
	{
		super(protocolId);
	}

	public CharacterReplayWithRenameRequestMessage(final int cardIdArg, final String nameArg)
	{
		super(protocolId, cardIdArg);
		name = nameArg;
	}

	@Override
	public void reset()
	{
        super.reset();
		// Reset gives an empty string, while the no-argument constructor leaves name null until it
		// is decoded.
		name = "";
	}

	@Override
	public void serialize(final DataOutput output) throws IOException
	{
		super.serialize(output);
		output.writeUTF(name);
	}

	@Override
	public void deserialize(final DataInput input) throws IOException
	{
        super.deserialize(input);
		name = input.readUTF();
	}
}
