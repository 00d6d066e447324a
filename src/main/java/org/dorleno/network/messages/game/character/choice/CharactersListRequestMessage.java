/*
 * A body-less message: reset, serialize and deserialize do nothing, so only the protocol id passed
 * to NetworkMessage distinguishes it.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CharactersListRequestMessage extends NetworkMessage implements INetworkMessage {
	
	
	public static final int protocolId = 150;


	public CharactersListRequestMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
	
	}

	@Override
	public void serialize(DataOutput output){
	

	}

	@Override
	public void deserialize(DataInput input) {
	
	}
	
	

}
