/*
 * Holds a list of CharacterBaseInformations records and two boolean flags. serialize packs the
 * flags into one byte, writes a 16-bit count, then for each record its 16-bit type id followed by
 * the record's own body. deserialize reads each type id and builds the matching instance through
 * EnumProtocolType.buildTypeFromInt, so the concrete record class is chosen from the id on the
 * wire. The protected constructor lets subclasses reuse this layout under their own protocol id.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;

public class CharactersListMessage extends NetworkMessage {

	public Boolean hasStartupActions = false;
	public Boolean tutorielAvailable = false;
	public List<CharacterBaseInformations> characters = new ArrayList<CharacterBaseInformations>();
	public static final int protocolId = 151;
	
	/**
	 * Used by subclasses, such as CharactersListWithModificationsMessage, to share these fields
	 * under a different protocol id.
	 */
	protected CharactersListMessage(int protocolid) {
		super(protocolid);
	}
	
	public CharactersListMessage() {
		this(protocolId);
	}
	
	/**
	 * Lets a subclass pass its own protocol id while still filling the three shared fields.
	 */
	public CharactersListMessage(int protocolId, Boolean hasStartupActions, Boolean tutorielAvailable, List<CharacterBaseInformations> characters) {
		this(protocolId);
		this.hasStartupActions = hasStartupActions;
		this.tutorielAvailable = tutorielAvailable;
		this.characters = characters;
	}
	
	public CharactersListMessage(Boolean hasStartupActions, Boolean tutorielAvailable, List<CharacterBaseInformations> characters)
	{
		this();
		this.hasStartupActions = hasStartupActions;
		this.tutorielAvailable = tutorielAvailable;
		this.characters = characters;
	}

	@Override
	public void reset() {
		this.hasStartupActions = false;
		this.tutorielAvailable = false;
		this.characters = new ArrayList<CharacterBaseInformations>();		
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		
		// both booleans are packed into one byte: bit 0 hasStartupActions, bit 1 tutorielAvailable
		int flag = 0;
		// Example: tutorielAvailable true and hasStartupActions false gives 1, shifted to 2, OR 0,
		// so the byte written is 2.
		flag = (tutorielAvailable == true ? 1 : 0);
		flag <<= 1;
		flag |= (hasStartupActions == true ? 1 : 0);
		output.writeByte(flag);
		
		output.writeShort(this.characters.size());		
		for( int cpt = 0; cpt < this.characters.size(); cpt++ ) {
			output.writeShort(characters.get(cpt).getTypeId());
			characters.get(cpt).serialize( output );
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {

		CharacterBaseInformations characterBaseInformations = null;
		// readByte is signed, but only the two low bits are tested, so the sign makes no
		// difference.
		int flag = input.readByte();
		this.hasStartupActions = (flag & 0x01 ) != 0;
		this.tutorielAvailable = (flag & 0x02 ) != 0;
		
		int networkType;
		// Read unsigned to match the writeShort count; a value of 3 means three type-id-plus-body
		// entries follow.
		int count = input.readUnsignedShort(); 
		for( int cpt = 0; cpt < count; cpt++ )
		{
			networkType = input.readUnsignedShort();
	        // The id picks the class that reads the body, so each record's getTypeId on the
	        // writing side and this lookup must agree.
	        characterBaseInformations = (CharacterBaseInformations)EnumProtocolType.buildTypeFromInt(networkType);
	        characterBaseInformations.deserialize(input);
	        // Entries are appended to the list the message was made with, given to a constructor or
	        // set by reset.
	        this.characters.add(characterBaseInformations);			
		}
	}

}
