/*
 * A request for a name suggestion with no body: only protocol id 162, passed to the base class,
 * identifies it.
 */
package org.dorleno.network.messages.game.character.creation;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterNameSuggestionRequestMessage extends NetworkMessage implements INetworkMessage
{	
	public final static int protocolId = 162;

	public CharacterNameSuggestionRequestMessage()
	{
		super(protocolId);
	}

	@Override
	public void reset()
	{
	}

	/**
	 * There are no fields, so nothing is written here and deserialize reads nothing.
	 */
	@Override
	public void serialize(final DataOutput output)
	{
	}

	@Override
	public void deserialize(final DataInput input)
	{
	}
}
