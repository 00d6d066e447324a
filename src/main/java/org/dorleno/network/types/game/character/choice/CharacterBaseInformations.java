/*
 * Writes id, level, the name in modified UTF-8, the look and breed, in that order, and reads them
 * back the same way into a new EntityLook. writeUTF prefixes the name with a two-byte length, so
 * "Abc" takes 5 bytes, and a name whose encoding exceeds 65535 bytes makes writeUTF throw
 * UTFDataFormatException.
 */
package org.dorleno.network.types.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.look.EntityLook;

/**
 * A character of the account; sent with its type id in the character list.
 */
public class CharacterBaseInformations extends NetworkType {

	public static final int protocolId = 409;
	public int id = 0;
	public int level = 0;
	public String name = "";
	public EntityLook entityLook = new EntityLook();
	public int breed = 0;

	public CharacterBaseInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		id = 0;
		level = 0;
		name = "";
		entityLook = new EntityLook();
		breed = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(id);
		output.writeInt(level);
		output.writeUTF(name);
		entityLook.serialize(output);
		output.writeInt(breed);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
		level = input.readInt();
		name = input.readUTF();
		entityLook = new EntityLook();
		entityLook.deserialize(input);
		breed = input.readInt();
	}
}
