/*
 * Encodes three ints (skill id, source job id and probability) as twelve bytes in that order, and
 * deserialize reads them back in the same order. Reset zeroes all three, matching a newly built
 * instance. The protected constructors take a protocol id so a subclass can reuse this layout
 * under its own number.
 */
package org.dorleno.network.types.game.interactive.skill;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class SkillActionDescriptionCraft extends NetworkType {

	public static final int protocolId = 446;
	public int skillId = 0;
	public int sourceJobId = 0;
	public int probability = 0;

	public SkillActionDescriptionCraft() {
		this(protocolId);
	}

	protected SkillActionDescriptionCraft(int ID) {
		super(ID);
	}

	protected SkillActionDescriptionCraft(int ID, int skillId, int sourceJobId, int probability) {
		super(ID);
		this.skillId = skillId;
		this.sourceJobId = sourceJobId;
		this.probability = probability;
	}

	@Override
	public void reset() {
		skillId = 0;
		sourceJobId = 0;
		probability = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(skillId);
		output.writeInt(sourceJobId);
		output.writeInt(probability);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		skillId = input.readInt();
		sourceJobId = input.readInt();
		probability = input.readInt();
	}
}
