/*
 * Sends teamId and leaderId, then a 16-bit member count, then each member preceded by its own type
 * id, so the reader can build the right subclass before it reads that member's fields.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.types.NetworkType;

/**
 * A fight team: its id, its leader and its members.
 */
public class FightTeamInformations extends NetworkType {

	public static final int protocolId = 421;
	public int teamId = 0;
	public int leaderId = 0;
	public List<FightTeamMemberInformations> teamMembers = new ArrayList<FightTeamMemberInformations>();

	public FightTeamInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		teamId = 0;
		leaderId = 0;
		teamMembers = new ArrayList<FightTeamMemberInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(teamId);
		output.writeInt(leaderId);
		output.writeShort(teamMembers.size());
		for (FightTeamMemberInformations value : teamMembers) {
			// The id must come before the member's fields because deserialize reads it first to
			// choose what to build; a monster member, for instance, goes out as the short 419
			// followed by its three ints.
			output.writeShort(value.getTypeId());
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		teamId = input.readInt();
		leaderId = input.readInt();
		teamMembers = new ArrayList<FightTeamMemberInformations>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			FightTeamMemberInformations value = (FightTeamMemberInformations) EnumProtocolType.buildTypeFromInt(input.readUnsignedShort());
			value.deserialize(input);
			teamMembers.add(value);
		}
	}
}
