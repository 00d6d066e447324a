/*
 * Adds dishonor after the three inherited ints, so one instance takes 16 bytes: super.serialize
 * writes side, grade and power first, then dishonor follows, and deserialize reads them in that
 * same order.
 */
package org.dorleno.network.types.game.character.alignment;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The played character's alignment, with its dishonour.
 */
public class ActorExtendedAlignmentInformations extends ActorAlignmentInformations {

	public static final int protocolId = 405;
	public int dishonor = 0;

	public ActorExtendedAlignmentInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		super.reset();
		dishonor = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(dishonor);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		dishonor = input.readInt();
	}
}
