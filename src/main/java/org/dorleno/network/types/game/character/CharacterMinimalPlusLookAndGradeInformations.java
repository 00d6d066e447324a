/*
 * Carries no data of its own: reset, serialize and deserialize are all empty, so writing one adds
 * nothing to a stream and reading one leaves the stream position unchanged.
 */
package org.dorleno.network.types.game.character;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class CharacterMinimalPlusLookAndGradeInformations extends NetworkType {

	public static final int protocolId = 403;

	public CharacterMinimalPlusLookAndGradeInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
	}
}
