/*
 * Another message with no body, whose reset, serialize and deserialize are all empty; the only
 * data it holds is the protocol id given to NetworkMessage in its constructor.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharacterSelectedForceReadyMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6072;

	public CharacterSelectedForceReadyMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {

	}

	@Override
	public void serialize(DataOutput output) {

	}

	@Override
	public void deserialize(DataInput input) {

	}
}
