/*
 * Carries one reason code, sent as one byte, for a failed name suggestion. Both constructors give
 * protocol id 164 to the base class. The default reason and the reset value are both 1.
 */
package org.dorleno.network.messages.game.character.creation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterNameSuggestionFailureMessage extends NetworkMessage implements INetworkMessage
{
	/**
	 * @default 1
	 */
	public int reason = 1;
	public final static int protocolId = 164;

	public CharacterNameSuggestionFailureMessage()
	{
		super(protocolId);
	}

	public CharacterNameSuggestionFailureMessage(final int reasonArg)
	{
		super(protocolId);
		reason = reasonArg;
	}

	@Override
	public void reset()
	{
		reason = 1;
	}

	@Override
	public void serialize(final DataOutput output) throws IOException
	{
		output.writeByte(reason);
	}

	@Override
	public void deserialize(final DataInput input) throws IOException
	{
		// readByte is signed, so a reason written as 128 to 255 reads back negative and is
		// rejected below; for example, 200 reads back as -56.
		reason = input.readByte();
		if (reason < 0)
		{
			throw new Error("Forbidden value (" + reason + ") on element of CharacterNameSuggestionFailureMessage.reason.");
		}
	}
}
