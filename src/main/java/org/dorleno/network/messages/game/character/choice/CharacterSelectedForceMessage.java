/*
 * Carries a single 32-bit id under message id 6068; serialize writes its four bytes high byte
 * first, deserialize reads them back, and reset zeroes the field.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The server selects this character.
 */
public class CharacterSelectedForceMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6068;
	public int id = 0;

	public CharacterSelectedForceMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		id = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// A negative id survives the round trip unchanged, since writeInt and readInt both use
		// two's complement.
		output.writeInt(id);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
	}
}
