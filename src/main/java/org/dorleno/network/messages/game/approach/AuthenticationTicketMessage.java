/*
 * Holds two strings that serialize writes with writeUTF and deserialize reads with readUTF in the
 * same order, ticket then lang; reset restores both to empty strings.
 */
package org.dorleno.network.messages.game.approach;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Gives the game server the ticket of the login server, and the language.
 */
public class AuthenticationTicketMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 110;
	public String ticket = "";
	public String lang = "";

	public AuthenticationTicketMessage() {
		super(protocolId);
	}

	/**
	 * Stores the arguments as given; a null here makes serialize throw NullPointerException later.
	 */
	public AuthenticationTicketMessage(String ticket, String lang) {
		super(protocolId);
		this.ticket = ticket;
		this.lang = lang;
	}

	@Override
	public void reset() {
		ticket = "";
		lang = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// writeUTF prefixes a two-byte length, so "fr" takes 4 bytes, and a string over 65535
		// encoded bytes throws UTFDataFormatException.
		output.writeUTF(ticket);
		output.writeUTF(lang);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		ticket = input.readUTF();
		lang = input.readUTF();
	}
}
