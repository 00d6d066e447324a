/*
 * Adds attackers to a fight: a fight id as a double, followed by a count-prefixed list of
 * character descriptions. The count is written as a 16-bit short and read back with
 * readUnsignedShort. Each entry then serializes itself in list order.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.CharacterMinimalPlusLookAndGradeInformations;

public class PrismFightAttackerAddMessage extends NetworkMessage implements INetworkMessage 
{
	public double fightId = 0;
	/**
	 * The two-argument constructor keeps the caller's list itself, so later changes to that list
	 * show up in what serialize writes.
	 */
	public List<CharacterMinimalPlusLookAndGradeInformations> charactersDescription = null; 
	public static final int protocolId = 5893;

	public PrismFightAttackerAddMessage()
	{
        super(protocolId);
		charactersDescription = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
	}
	
	public PrismFightAttackerAddMessage(double fightKey, List<CharacterMinimalPlusLookAndGradeInformations> characters)
	{
        super(protocolId);
		fightId = fightKey;
		charactersDescription = characters;
	}

	@Override
	public void reset()
	{
		fightId = 0;
		charactersDescription = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		output.writeDouble(fightId);
		// The size is written before any entry, so the reader knows how many descriptions to
		// decode.
		output.writeShort(charactersDescription.size());
		for (int index = 0;	index < charactersDescription.size(); index++)
		{
			charactersDescription.get(index).serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		CharacterMinimalPlusLookAndGradeInformations characterDescriptionTmp = null;
		fightId = input.readDouble();

		// Read as unsigned, so the count is 0..65535; a zero count runs no iterations and leaves
		// the list unchanged.
		int characterDescriptionCount = input.readUnsignedShort();

		for (int cpt = 0; cpt < characterDescriptionCount; cpt++)
		{
			characterDescriptionTmp = new CharacterMinimalPlusLookAndGradeInformations();
			characterDescriptionTmp.deserialize(input);
			// Decoded entries are appended to the list the field already holds.
			charactersDescription.add(characterDescriptionTmp);
		}
	}
}
