/*
 * Follows the inherited member id with lastNameId and level, making 12 bytes; every method defers
 * to the parent before handling its own two fields, so the wire order is id, lastNameId, level.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FightTeamMemberTaxCollectorInformations extends FightTeamMemberInformations {

	public static final int protocolId = 420;
	public int lastNameId = 0;
	public int level = 0;

	public FightTeamMemberTaxCollectorInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		super.reset();
		lastNameId = 0;
		level = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(lastNameId);
		output.writeInt(level);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		lastNameId = input.readInt();
		level = input.readInt();
	}
}
