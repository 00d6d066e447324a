/*
 * Carries only actionPoints, written as one int and read back the same way; as the last part of a
 * fighter's block, these four bytes end that fighter's data.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A fighter's points.
 */
public class GameFightMinimalStats extends NetworkType {

	public static final int protocolId = 422;
	public int actionPoints = 0;

	public GameFightMinimalStats() {
		super(protocolId);
	}

	@Override
	public void reset() {
		actionPoints = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(actionPoints);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		actionPoints = input.readInt();
	}
}
