/*
 * Carries one role-play actor description whose concrete class may vary. serialize writes the
 * object's type id as a short and then the object's own fields. deserialize reads that id back,
 * builds a matching object through EnumProtocolType and lets that object read the rest.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;

public class GameRolePlayShowActorMessage extends NetworkMessage implements
		INetworkMessage
{

	public GameRolePlayActorInformations informations = null;
	public static final int protocolId = 5632;

	public GameRolePlayShowActorMessage() {
		super(protocolId);
		informations = new GameRolePlayActorInformations();
	}

	public GameRolePlayShowActorMessage(
			GameRolePlayActorInformations informations) {
		super(protocolId);
		this.informations = informations;
	}

	public void reset() {
		informations = new GameRolePlayActorInformations();
	}

	public void serialize(DataOutput out) throws IOException {
		out.writeShort(informations.getTypeId());
		informations.serialize(out);
	}

	public void deserialize(DataInput in) throws IOException {
		int type = in.readUnsignedShort();
		// The cast throws ClassCastException if the id yields an object that is not a
		// GameRolePlayActorInformations.
		informations = (GameRolePlayActorInformations) EnumProtocolType
				.buildTypeFromInt(type);
		informations.deserialize(in);
	}
}
