/*
 * Sends every fighter as an unsigned 16-bit count, then for each one a 16-bit type id and that
 * fighter's own encoding; the id lets the reader build the right subclass before it reads the
 * body.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;

/**
 * Every fighter, where it stands and its points.
 */
public class GameFightSynchronizeMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5921;
	public List<GameFightFighterInformations> fighters = new ArrayList<GameFightFighterInformations>();

	public GameFightSynchronizeMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		fighters = new ArrayList<GameFightFighterInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// writeShort keeps only the low 16 bits, so a list of 65536 fighters would be written as
		// count 0; lists must stay at or below 65535.
		output.writeShort(fighters.size());
		for (GameFightFighterInformations value : fighters) {
			output.writeShort(value.getTypeId());
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		fighters = new ArrayList<GameFightFighterInformations>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			// The cast throws ClassCastException if the id builds a type outside
			// GameFightFighterInformations.
			GameFightFighterInformations value = (GameFightFighterInformations) EnumProtocolType.buildTypeFromInt(input.readUnsignedShort());
			value.deserialize(input);
			fighters.add(value);
		}
	}
}
