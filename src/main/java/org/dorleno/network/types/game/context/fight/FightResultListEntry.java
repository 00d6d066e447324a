/*
 * Writes outcome and id as ints, then the nested loot's kamas, 12 bytes in all; deserialize reads
 * the same order and replaces rewards with a new FightLoot, as reset also does, so a reference to
 * the old loot object keeps its old value.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * One fighter's result of a fight and what it gives.
 */
public class FightResultListEntry extends NetworkType {

	public static final int protocolId = 417;
	public int outcome = 0;
	public int id = 0;
	public FightLoot rewards = new FightLoot();

	public FightResultListEntry() {
		super(protocolId);
	}

	@Override
	public void reset() {
		outcome = 0;
		id = 0;
		rewards = new FightLoot();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(outcome);
		output.writeInt(id);
		rewards.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		outcome = input.readInt();
		id = input.readInt();
		rewards = new FightLoot();
		rewards.deserialize(input);
	}
}
