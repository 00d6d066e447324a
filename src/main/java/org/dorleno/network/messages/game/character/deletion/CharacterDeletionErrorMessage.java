/*
 * Reports a failed character deletion with one reason byte under protocol id 166. The default
 * reason and the reset value are both 1.
 */
package org.dorleno.network.messages.game.character.deletion;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterDeletionErrorMessage extends NetworkMessage implements INetworkMessage
{
	/**
	 * @default 1
	 */
	public int reason = 1;
	public final static int protocolId = 166;

	public CharacterDeletionErrorMessage()
	{
		super(protocolId);
	}

	public CharacterDeletionErrorMessage(final int reasonArg)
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
		// writeByte keeps only the low eight bits, so values above 255 wrap before they are sent.
		output.writeByte(reason);
	}

	@Override
	public void deserialize(final DataInput input) throws IOException
	{
		// Signed read: bytes from 128 to 255 arrive negative and raise the Error below, so only
		// reasons 0 to 127 round-trip.
		reason = input.readByte();
		if (reason < 0)
		{
			throw new Error("Forbidden value (" + reason + ") on element of CharacterDeletionErrorMessage.reason.");
		}
	}
}
