/*
 * Extends the character list with two more lists: records to recolor and int character ids to
 * rename. serialize writes the whole parent layout first, then a 16-bit count with each recolor
 * record preceded by its 16-bit type id, then a 16-bit count of 32-bit ids; deserialize reads in
 * that same order after calling the parent. Unlike the parent, it builds every recolor entry as
 * CharacterToRecolorInformation and only logs a warning when the received type id differs.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.character.choice.CharacterToRecolorInformation;

public class CharactersListWithModificationsMessage extends CharactersListMessage implements INetworkMessage {
	
	public List<CharacterToRecolorInformation> charactersToRecolor = null;
	public List<Integer> charactersToRename = null;
	
	public static final int protocolId = 6120;
	
	/**
	 * Used only to report a mismatched type id during deserialize.
	 */
	private final Logger logger = Logger.getLogger(this.getClass());
	
	public CharactersListWithModificationsMessage()
	{
		super(protocolId );
		charactersToRecolor = new ArrayList<CharacterToRecolorInformation>();
		charactersToRename = new ArrayList<Integer>();
	}
	
	public CharactersListWithModificationsMessage(Boolean hasStartupActions, Boolean tutorielAvailable, List<CharacterBaseInformations> characters, List<CharacterToRecolorInformation> charactersToRecolor, List<Integer> charactersToRename)
	{
		// Goes through the parent constructor that takes a protocol id, so the three shared fields
		// are set under this class's id.
		super(protocolId, hasStartupActions, tutorielAvailable, characters );
		this.charactersToRecolor = charactersToRecolor;
		this.charactersToRename = charactersToRename;
	}

	@Override
	public void reset() {
		super.reset();
		this.charactersToRecolor = new ArrayList<CharacterToRecolorInformation>();
		this.charactersToRename = new ArrayList<Integer>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		
		// The parent's bytes must come first because deserialize calls the parent before reading
		// the two extra lists.
		super.serialize( output );
		output.writeShort(this.charactersToRecolor.size());
		
		int cpt = 0;
		for( cpt = 0; cpt < this.charactersToRecolor.size(); cpt++ ) {
			// Each record gets a type id in front, the same pattern the parent uses for its
			// character list.
			output.writeShort(charactersToRecolor.get(cpt).getTypeId());
			this.charactersToRecolor.get(cpt).serialize( output );
		}
		
		output.writeShort(this.charactersToRename.size());
		
		cpt = 0;
		while(cpt < this.charactersToRename.size())
		{
			// cpt++ inside get advances the loop; each id is a 4-byte int, so ids 7 and 12 produce
			// 2 + 8 bytes with the count.
			output.writeInt(this.charactersToRename.get(cpt++));
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		
		int objectType;
		CharacterToRecolorInformation characterInfo = null;
		
		super.deserialize( input );
		int count = input.readUnsignedShort();
		
		int cpt = 0;
		for( cpt = 0; cpt < count; cpt++ ) {
			objectType = input.readUnsignedShort();
			characterInfo = new CharacterToRecolorInformation();
			// A mismatch is only logged; the body is still read as a recolor record.
			if (characterInfo.getTypeId() != objectType)
			{
				logger.warn("Received " + objectType + " instead of " + characterInfo.getTypeId() + " for " + CharacterToRecolorInformation.class);
			}
			characterInfo.deserialize( input );
			// Both lists are appended to, so they hold only decoded entries when empty beforehand,
			// as after the no-argument constructor or reset.
			this.charactersToRecolor.add( characterInfo );
		}
		
		count = input.readUnsignedShort();
		int characterId = 0;
		
		for( cpt = 0; cpt < count; cpt++ ) {
			characterId = input.readInt();
			this.charactersToRename.add( Integer.valueOf(characterId) );
		}
	}
}
