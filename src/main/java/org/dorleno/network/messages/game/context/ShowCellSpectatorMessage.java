/*
 * Extends ShowCellMessage with a player name under protocol id 6158, writing or reading the
 * parent's fields first and then the name as a length-prefixed modified UTF-8 string.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class ShowCellSpectatorMessage extends ShowCellMessage implements INetworkMessage {

	public static final int protocolId = 6158;

	@Override
	public void reset() {
		super.reset();
		// Clears the name to an empty string, while a fresh instance from the no-arg constructor
		// holds null until it is set.
		playerName = "";
	}

	public ShowCellSpectatorMessage() {
		super(protocolId);
	}

	public ShowCellSpectatorMessage(int playerId, int cellId, String playerName) {
		super(protocolId, playerId, cellId);
		this.playerName = playerName;
	}

	public String playerName = null;

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Parent fields go first so the layout matches deserialize, which reads them in the same
		// order.
		super.serialize(output);
		output.writeUTF(playerName);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.playerName = input.readUTF();
	}

}
