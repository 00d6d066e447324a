/*
 * Carries one fight type code as a four-byte int, written and read in the same order, so the body
 * is always exactly four bytes.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * A fight is about to start (its type is a FightTypeEnum value).
 */
public class GameFightStartingMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 700;
	public int fightType = 0;

	public GameFightStartingMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		fightType = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(fightType);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// DataInput.readInt takes four big-endian bytes; any signed value, including a negative
		// one, is stored without checking.
		fightType = input.readInt();
	}
}
