/*
 * Adds monsterId and grade after the inherited member id, 12 bytes in all; reset, serialize and
 * deserialize each call the parent first, so the id leads and the two ints follow.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FightTeamMemberMonsterInformations extends FightTeamMemberInformations {

	public static final int protocolId = 419;
	public int monsterId = 0;
	public int grade = 0;

	public FightTeamMemberMonsterInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		super.reset();
		monsterId = 0;
		grade = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(monsterId);
		output.writeInt(grade);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		monsterId = input.readInt();
		grade = input.readInt();
	}
}
