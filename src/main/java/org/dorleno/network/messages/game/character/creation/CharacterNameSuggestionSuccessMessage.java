/*
 * Returns a suggested character name as one string under protocol id 5544. The no-argument
 * constructor leaves suggestion null until it is set or decoded.
 */
package org.dorleno.network.messages.game.character.creation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterNameSuggestionSuccessMessage extends NetworkMessage implements INetworkMessage
{
	public String suggestion = null;
	public final static int protocolId = 5544;

	public CharacterNameSuggestionSuccessMessage()
	{
		super(protocolId);
	}

	public CharacterNameSuggestionSuccessMessage(final String suggestionArg)
	{
		super(protocolId);
		suggestion = suggestionArg;
	}

	@Override
	public void reset()
	{
		// Reset gives an empty string, not the constructor's null.
		suggestion = "";
	}

	@Override
	public void serialize(final DataOutput output) throws IOException
	{
		// writeUTF writes a two-byte length followed by modified UTF-8, so an encoding longer than
		// 65535 bytes throws UTFDataFormatException.
		output.writeUTF(suggestion);
	}

	@Override
	public void deserialize(final DataInput input) throws IOException
	{
		suggestion = input.readUTF();
	}
}
