/*
 * Holds one characteristic as four separate ints that travel as 16 bytes in the order base,
 * objectsAndMountBonus, alignGiftBonus, contextModif; no total is stored or sent, so a reader that
 * wants the sum adds them itself, for example 10, 5, 0 and -2 give 13.
 */
package org.dorleno.network.types.game.character.characteristic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * One characteristic as the sum of its four parts.
 */
public class CharacterBaseCharacteristic extends NetworkType {

	public static final int protocolId = 406;
	public int base = 0;
	public int objectsAndMountBonus = 0;
	public int alignGiftBonus = 0;
	public int contextModif = 0;

	public CharacterBaseCharacteristic() {
		super(protocolId);
	}

	@Override
	public void reset() {
		base = 0;
		objectsAndMountBonus = 0;
		alignGiftBonus = 0;
		contextModif = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(base);
		output.writeInt(objectsAndMountBonus);
		output.writeInt(alignGiftBonus);
		output.writeInt(contextModif);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		base = input.readInt();
		objectsAndMountBonus = input.readInt();
		alignGiftBonus = input.readInt();
		contextModif = input.readInt();
	}
}
