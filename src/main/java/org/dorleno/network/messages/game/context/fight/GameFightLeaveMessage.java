/*
 * Message with protocol id 721 that carries one character id, written and read as a single 4-byte
 * big-endian int, with reset setting it back to zero.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class GameFightLeaveMessage extends NetworkMessage implements INetworkMessage {
	
	public static final int protocolId = 721;
	
	public GameFightLeaveMessage(){
		super(protocolId);
	}

	/**
	 * The no-arg constructor leaves charId at zero for deserialize to fill, while this one sets it
	 * directly for sending.
	 */
	public GameFightLeaveMessage(int charId) {
		super(protocolId);
		this.charId = charId;
	}

	/**
	 * l'id du joueur.
	 */
	public int charId = 0;
	
	@Override
	public void reset() {
		charId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(charId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		this.charId = input.readInt();
	}
	
}
