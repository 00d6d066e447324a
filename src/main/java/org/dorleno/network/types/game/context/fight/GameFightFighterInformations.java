/*
 * Appends teamId, the alive flag and the fighter's stats after the actor fields the parent writes,
 * and reads them back in the same order into a fresh GameFightMinimalStats. The alive flag takes
 * one byte, and readBoolean turns any nonzero byte into true.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.GameContextActorInformations;

/**
 * A fighter: an actor with its team, whether it lives, and its points.
 */
public class GameFightFighterInformations extends GameContextActorInformations {

	public static final int protocolId = 423;
	public int teamId = 0;
	public boolean alive = true;
	public GameFightMinimalStats stats = new GameFightMinimalStats();

	public GameFightFighterInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		super.reset();
		teamId = 0;
		// A reset fighter counts as alive, matching the field's starting value, not false.
		alive = true;
		stats = new GameFightMinimalStats();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(teamId);
		output.writeBoolean(alive);
		stats.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		teamId = input.readInt();
		alive = input.readBoolean();
		stats = new GameFightMinimalStats();
		stats.deserialize(input);
	}
}
