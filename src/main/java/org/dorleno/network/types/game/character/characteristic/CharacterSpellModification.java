/*
 * Writes modificationType and spellId as ints and then the nested characteristic's four ints, 24
 * bytes in all; deserialize reads them in that order and builds a new CharacterBaseCharacteristic
 * to fill, so the value object held before a read is replaced, not overwritten.
 */
package org.dorleno.network.types.game.character.characteristic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A change of one property of one spell (its type is a CharacterSpellModificationTypeEnum value).
 */
public class CharacterSpellModification extends NetworkType {

	public static final int protocolId = 407;
	public int modificationType = 0;
	public int spellId = 0;
	public CharacterBaseCharacteristic value = new CharacterBaseCharacteristic();

	public CharacterSpellModification() {
		super(protocolId);
	}

	@Override
	public void reset() {
		modificationType = 0;
		spellId = 0;
		// Reset likewise swaps in a new zeroed characteristic.
		value = new CharacterBaseCharacteristic();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(modificationType);
		output.writeInt(spellId);
		value.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		modificationType = input.readInt();
		spellId = input.readInt();
		value = new CharacterBaseCharacteristic();
		value.deserialize(input);
	}
}
