/*
 * Adds a list of integer colors to the replay request under protocol id 6111. The parent's fields
 * are written and read first, then a two-byte count, then one four-byte int per color. Serialize
 * and deserialize must keep that order.
 */
package org.dorleno.network.messages.game.character.replay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;

public class CharacterReplayWithRecolorRequestMessage extends CharacterReplayRequestMessage implements INetworkMessage
{
	public List<Integer> indexedColor = null;
	public final static int protocolId = 6111;

	public CharacterReplayWithRecolorRequestMessage()
	{
		super(protocolId);
		indexedColor = new ArrayList<Integer>();
	}

	public CharacterReplayWithRecolorRequestMessage(final int cardIdArg, final List<Integer> indexedColorArg)
	{
		super(protocolId, cardIdArg);
		indexedColor = indexedColorArg;
	}

	@Override
	public void reset()
	{
        super.reset();
		indexedColor = new ArrayList<Integer>();
	}

	@Override
	public void serialize(final DataOutput output) throws IOException
	{
		super.serialize(output);
		// writeShort keeps the low 16 bits of the size. For [3, 7] it writes 2 and then two ints,
		// which is ten bytes after the parent's fields.
		output.writeShort(indexedColor.size());
		for (int i = 0; i < indexedColor.size(); i++)
		{
			output.writeInt(indexedColor.get(i));
		}
	}

	@Override
	public void deserialize(final DataInput input) throws IOException
	{
		int value = 0;
		int i = 0;
        super.deserialize(input);
		int indexedColorLen = input.readUnsignedShort();
		// Decoded values are appended to the current list, which the no-argument constructor and
		// reset leave empty.
		for (i = 0; i < indexedColorLen; i++)
		{
			value = input.readInt();
			indexedColor.add(value);
		}
	}
}
