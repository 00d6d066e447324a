/*
 * Writes the member id as one int; the Monster and TaxCollector subclasses pass their own type id
 * through the protected constructor and append two ints each after this one, reading in the same
 * order.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A member of a fight team; sent with its type id.
 */
public class FightTeamMemberInformations extends NetworkType {

	public static final int protocolId = 418;
	public int id = 0;

	public FightTeamMemberInformations() {
		this(protocolId);
	}

	protected FightTeamMemberInformations(int ID) {
		super(ID);
	}

	@Override
	public void reset() {
		id = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(id);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
	}
}
