/*
 * Writes side, grade and power as three ints, 12 bytes, and reads them back in the same order;
 * subclasses pass their own type id through the protected constructor and append their fields
 * after these three.
 */
package org.dorleno.network.types.game.character.alignment;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * An actor's side (an ordinal of AlignmentSideEnum), grade and power.
 */
public class ActorAlignmentInformations extends NetworkType {

	public static final int protocolId = 404;
	public int alignmentSide = 0;
	public int alignmentGrade = 0;
	public int characterPower = 0;

	public ActorAlignmentInformations() {
		this(protocolId);
	}

	/**
	 * Lets a subclass keep these fields while reporting its own id from getTypeId.
	 */
	protected ActorAlignmentInformations(int ID) {
		super(ID);
	}

	@Override
	public void reset() {
		alignmentSide = 0;
		alignmentGrade = 0;
		characterPower = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(alignmentSide);
		output.writeInt(alignmentGrade);
		output.writeInt(characterPower);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		alignmentSide = input.readInt();
		alignmentGrade = input.readInt();
		characterPower = input.readInt();
	}
}
