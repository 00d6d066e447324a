package org.dorleno.network.messages.game.initialization;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.restriction.ActorRestrictionsInformations;

/**
 * What the character may not do.
 */
public class SetCharacterRestrictionsMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 170;
	/**
	 * Starts as a fresh instance so a newly built message can serialize at once; reset and
	 * deserialize replace it.
	 */
	public ActorRestrictionsInformations restrictions = new ActorRestrictionsInformations();

	public SetCharacterRestrictionsMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		restrictions = new ActorRestrictionsInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The body is exactly the restrictions' own encoding; a null field here throws
		// NullPointerException.
		restrictions.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// A new instance before reading means no field survives from an earlier read, and any
		// object handed out before stays unchanged.
		restrictions = new ActorRestrictionsInformations();
		restrictions.deserialize(input);
	}
}
