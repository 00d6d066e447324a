/*
 * Sends the kamas won as one int, four bytes, and reads it back; reset puts it to 0, the same
 * value a new instance starts with.
 */
package org.dorleno.network.types.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * What a fighter wins.
 */
public class FightLoot extends NetworkType {

	public static final int protocolId = 416;
	public int kamas = 0;

	public FightLoot() {
		super(protocolId);
	}

	@Override
	public void reset() {
		kamas = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(kamas);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		kamas = input.readInt();
	}
}
