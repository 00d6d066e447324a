/*
 * Monster group shown on a roleplay map. After the parent actor fields it writes the leading
 * creature's generic id and level, a counted list of underlings, an age bonus and an alignment
 * side. serialize and deserialize walk these fields in the same fixed order and apply the same
 * range checks on level and ageBonus. An out-of-range value throws Error rather than IOException.
 * reset puts every own field back to zero and the list back to empty.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayGroupMonsterInformations extends GameRolePlayActorInformations {
	
	public static final int protocolId = 160;
	public int mainCreatureGenericId = 0;
	public int mainCreaturelevel = 0;
	/**
	 * The default constructor and reset set this to an empty ArrayList, and deserialize appends to
	 * it.
	 */
	public List<MonsterInGroupInformations> underlings = null;
	public int ageBonus = 0;
	public int alignmentSide = 0;
	
	public GameRolePlayGroupMonsterInformations(){
		super(protocolId);
		underlings = new ArrayList<MonsterInGroupInformations>();
	}
	
	public GameRolePlayGroupMonsterInformations(int contextualId,
			EntityLook look, EntityDispositionInformations disposition,
			int mainCreatureGenericId, int mainCreaturelevel,
			List<MonsterInGroupInformations> underlings, int ageBonus,
			int alignmentSide) {
		super(protocolId, contextualId, look, disposition);
		this.mainCreatureGenericId = mainCreatureGenericId;
		this.mainCreaturelevel = mainCreaturelevel;
		this.underlings = underlings;
		this.ageBonus = ageBonus;
		this.alignmentSide = alignmentSide;
	}
	
	@Override
	public void reset() {
		super.reset();
		mainCreatureGenericId = 0;
		mainCreaturelevel = 0;
		underlings = new ArrayList<MonsterInGroupInformations>();
		ageBonus = 0;
		alignmentSide = 0;	
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(mainCreatureGenericId);
		// The level must not be negative; it is then written as a 16-bit short.
		if(mainCreaturelevel < 0)
			throw new Error("Forbidden value (" + mainCreaturelevel + ") on element mainCreaturelevel.");
		output.writeShort(mainCreaturelevel);
		// The count goes out as a 16-bit value and is read back unsigned, so lists of up to 65535
		// underlings round-trip.
		output.writeShort(underlings.size());
		for(int i = 0; i < underlings.size(); i ++) {
			underlings.get(i).serialize(output);
		}
		// ageBonus must lie in -1..1000; for example 1001 or -2 throws before anything for it is
		// written.
		if(ageBonus < -1 || ageBonus > 1000)
			throw new Error("Forbidden value (" + ageBonus + ") on element ageBonus.");
		output.writeShort(ageBonus);
		// writeByte keeps only the low 8 bits and readByte returns them signed, so sides from -128
		// to 127 round-trip.
		output.writeByte(alignmentSide);
	}

	public void deserialize(DataInput input) throws IOException {
		MonsterInGroupInformations underling = null;
		super.deserialize(input);
		mainCreatureGenericId = input.readInt();
		// readShort is signed, so a raw level of 32768 or above arrives negative and fails the
		// check below.
		mainCreaturelevel = input.readShort();
		if(mainCreaturelevel < 0)
			throw new Error("Forbidden value (" + mainCreaturelevel + ") on element of GameRolePlayGroupMonsterInformations.mainCreaturelevel.");
		int count = input.readUnsignedShort();
		for(int cpt = 0; cpt < count; cpt++){
			underling = new MonsterInGroupInformations();
			underling.deserialize(input);
			underlings.add(underling);
		}
		ageBonus = input.readShort();
		if(ageBonus < -1 || ageBonus > 1000)
			throw new Error("Forbidden value (" + ageBonus + ") on element of GameRolePlayGroupMonsterInformations.ageBonus.");
		alignmentSide = input.readByte();
	}


}
