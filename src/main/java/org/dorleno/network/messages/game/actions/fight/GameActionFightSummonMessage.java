/*
 * Wire message carrying fighter information for a summon, written as a 2-byte type id followed by
 * the fighter's own serialized body. Reading reverses this: the id is passed to
 * EnumProtocolType.buildTypeFromInt to get the object whose deserialize then reads the body. The
 * id must therefore always come before the body in the stream.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;

public class GameActionFightSummonMessage extends AbstractGameActionMessage implements INetworkMessage {

	public GameFightFighterInformations summon = null;
	public static final int protocolId = 5825;

	public GameActionFightSummonMessage() {
		super(protocolId);
		this.summon = new GameFightFighterInformations();
	}

	public GameActionFightSummonMessage(int actionId, int sourceId, GameFightFighterInformations summon) {
		super(protocolId, actionId, sourceId);
		this.summon = summon;
	}

	public void reset() {
		super.reset();
		this.summon = new GameFightFighterInformations();
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		// The type id is written first so the reader can build the matching object before parsing
		// the fields that follow it.
		output.writeShort(this.summon.getTypeId());
		this.summon.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		int type = input.readUnsignedShort();
		// The cast throws ClassCastException if the object built from the id is not a
		// GameFightFighterInformations.
		this.summon = (GameFightFighterInformations) EnumProtocolType.buildTypeFromInt(type);
		this.summon.deserialize(input);
	}
}
