/*
 * Wraps one party member's information as a network message. The message body is exactly what the
 * member object serializes, with no fields of its own. Deserialize replaces the member object
 * instead of reusing it.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.party.PartyMemberInformations;

public class PartyUpdateMessage extends NetworkMessage implements INetworkMessage 
{
	public PartyMemberInformations memberInformations = null;
	public static final int protocolId = 5575;
			
	public PartyUpdateMessage()
	{
		super(protocolId);
		memberInformations = new PartyMemberInformations();
	}
	
	public PartyUpdateMessage(PartyMemberInformations informations)
	{
		super(protocolId);
		memberInformations = informations;
	}

	@Override
	public void reset() 
	{
		memberInformations = new PartyMemberInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		memberInformations.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// A fresh instance is read into, so an object handed to the second constructor is not
		// changed by a later deserialize.
		memberInformations = new PartyMemberInformations();
		memberInformations.deserialize(input);
	}
}
