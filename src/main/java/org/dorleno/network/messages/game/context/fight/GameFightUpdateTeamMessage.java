/*
 * Sends a fight id as a four-byte int followed by the team's own encoding, which
 * FightTeamInformations writes and reads itself. Unlike the fighter messages, no type id comes
 * before the team, so the reader always builds the base FightTeamInformations.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.fight.FightTeamInformations;

/**
 * The members of a team of the fight.
 */
public class GameFightUpdateTeamMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5572;
	public int fightId = 0;
	public FightTeamInformations team = new FightTeamInformations();

	public GameFightUpdateTeamMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		fightId = 0;
		team = new FightTeamInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(fightId);
		team.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		fightId = input.readInt();
		// A new team object receives the bytes, so an object the caller still holds from before is
		// left unchanged.
		team = new FightTeamInformations();
		team.deserialize(input);
	}
}
