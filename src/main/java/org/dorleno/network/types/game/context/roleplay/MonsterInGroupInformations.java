/*
 * Writes creatureGenericId and level as two ints, 8 bytes, and deserialize reads them back in that
 * order; reset returns both to 0, the values a new instance holds.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * One monster of a group.
 */
public class MonsterInGroupInformations extends NetworkType {

	public static final int protocolId = 426;
	public int creatureGenericId = 0;
	public int level = 0;

	public MonsterInGroupInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		creatureGenericId = 0;
		level = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(creatureGenericId);
		output.writeInt(level);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		creatureGenericId = input.readInt();
		level = input.readInt();
	}
}
