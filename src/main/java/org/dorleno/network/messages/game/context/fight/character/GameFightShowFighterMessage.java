/*
 * Sends one fighter as a 16-bit type id followed by that fighter's own encoding; the reader uses
 * the id to build the matching subclass before it reads the rest.
 */
package org.dorleno.network.messages.game.context.fight.character;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;

/**
 * A fighter joins the fight.
 */
public class GameFightShowFighterMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5864;
	public GameFightFighterInformations informations = new GameFightFighterInformations();

	public GameFightShowFighterMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		informations = new GameFightFighterInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The reader reads this id as unsigned, so it must fit in 0 to 65535.
		output.writeShort(informations.getTypeId());
		informations.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// Replaces the existing instance; the cast throws ClassCastException if the id builds an
		// unrelated type.
		informations = (GameFightFighterInformations) EnumProtocolType.buildTypeFromInt(input.readUnsignedShort());
		informations.deserialize(input);
	}
}
