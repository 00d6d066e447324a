/*
 * Sends a fight's defender roster: the fight id, then two lists, main fighters first and reserves
 * second. Each list is written as a short count followed by its entries. Deserialize reads the two
 * counts with readUnsignedShort in the same order. Swapping the two blocks on one side would put
 * main fighters into the reserve list on the other.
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

public class PrismFightDefendersStateMessage extends NetworkMessage implements INetworkMessage 
{
	public double fightId = 0;
	/**
	 * Both lists start empty from the default constructor and from reset; the three-argument
	 * constructor keeps the caller's lists themselves.
	 */
	public List<CharacterMinimalPlusLookAndGradeInformations> mainFighters = null;
	public List<CharacterMinimalPlusLookAndGradeInformations> reserveFighters = null;
	public static final int protocolId = 5899;

	public PrismFightDefendersStateMessage()
	{
        super(protocolId);
		mainFighters = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
		reserveFighters = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
	}
	
	public PrismFightDefendersStateMessage(double fightKey, List<CharacterMinimalPlusLookAndGradeInformations> mainFighters, List<CharacterMinimalPlusLookAndGradeInformations> reserveFighters)
	{
        super(protocolId);
		fightId = fightKey;
		this.mainFighters = mainFighters;
		this.reserveFighters = reserveFighters;
	}

	@Override
	public void reset()
	{
		fightId = 0;
		mainFighters = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
		reserveFighters = new ArrayList<CharacterMinimalPlusLookAndGradeInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		output.writeDouble(fightId);
		// One counter serves both loops because each loop sets it back to 0 before starting.
		int idx;
		output.writeShort(mainFighters.size());
		for (idx = 0; idx < mainFighters.size(); idx++) 
		{
			mainFighters.get(idx).serialize(output);
		}
		output.writeShort(reserveFighters.size());
		for (idx = 0; idx < reserveFighters.size(); idx++) 
		{
			reserveFighters.get(idx).serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		CharacterMinimalPlusLookAndGradeInformations mainFighter = null;
		CharacterMinimalPlusLookAndGradeInformations reserveFighter = null;
		fightId = input.readDouble();

		// Example: counts of 2 and then 1 fill mainFighters with two decoded entries and
		// reserveFighters with one; a count of 0 skips that loop.
		int characterDescriptionCount = input.readUnsignedShort();
		for (int idx = 0; idx < characterDescriptionCount; idx++)
		{
			mainFighter = new CharacterMinimalPlusLookAndGradeInformations();
			mainFighter.deserialize(input);
			mainFighters.add(mainFighter);
		}
		characterDescriptionCount = input.readUnsignedShort();
		for (int i = 0; i < characterDescriptionCount; i++)
		{
			reserveFighter = new CharacterMinimalPlusLookAndGradeInformations();
			reserveFighter.deserialize(input);
			// Entries are appended to the lists the fields already hold.
			reserveFighters.add(reserveFighter);
		}
	}
}
