/*
 * Standalone description of a monster group's static makeup: the leading creature's generic id and
 * level plus a counted list of underlings, with no actor fields before them. It extends
 * NetworkType directly, so its wire form starts with the generic id. The level and the underlings
 * are encoded and checked the same way as in the roleplay monster group form.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.types.NetworkType;

public class GroupMonsterStaticInformations extends NetworkType {

	public static final int protocolId = 140;
	public int mainCreatureGenericId = 0;
	public int mainCreaturelevel = 0;
	public List<MonsterInGroupInformations> underlings = null;
	
	public GroupMonsterStaticInformations(){
		super(protocolId);
		this.underlings = new ArrayList<MonsterInGroupInformations>();
	}
	
	public GroupMonsterStaticInformations(int mainCreatureGenericId,
			int mainCreaturelevel, List<MonsterInGroupInformations> underlings) {
		super(protocolId);
		this.mainCreatureGenericId = mainCreatureGenericId;
		this.mainCreaturelevel = mainCreaturelevel;
		this.underlings = underlings;
	}

	@Override
	public void reset() {
		this.mainCreatureGenericId = 0;
		this.mainCreaturelevel = 0;
		this.underlings = new ArrayList<MonsterInGroupInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(mainCreatureGenericId);
		// A negative level throws Error instead of being written.
		if(mainCreaturelevel < 0)
			throw new Error("Forbidden value (" + mainCreaturelevel + ") on element mainCreaturelevel.");
		output.writeShort(mainCreaturelevel);
		// The count is written as a 16-bit short and read back unsigned, so lists of up to 65535
		// entries round-trip.
		output.writeShort(underlings.size());
		for(int i = 0; i < underlings.size(); i ++) {
			underlings.get(i).serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		MonsterInGroupInformations underling = null;
		mainCreatureGenericId = input.readInt();
		// This is a signed read, so a raw value of 32768 or more becomes negative and is rejected.
		mainCreaturelevel = input.readShort();
		if(mainCreaturelevel < 0)
			throw new Error("Forbidden value (" + mainCreaturelevel + ") on element of GroupMonsterStaticInformations.mainCreaturelevel.");
		int count = input.readUnsignedShort();
		for(int cpt = 0; cpt < count; cpt++){
			underling = new MonsterInGroupInformations();
			underling.deserialize(input);
			// Each entry is appended to the current list, which the default constructor and reset
			// start as empty.
			underlings.add(underling);
		}
	}

	
}
