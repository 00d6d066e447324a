/*
 * A message with protocol id 5596 that carries no player id or name, so reset, serialize and
 * deserialize have nothing to do.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** The player refuse to enter in a party */
public class PartyRefuseInvitationNotificationMessage extends NetworkMessage implements INetworkMessage {
    public static final int protocolId = 5596;

    public PartyRefuseInvitationNotificationMessage() {
    super(protocolId);
    }

    public void reset() {
    }

    /**
     * Writes nothing, and deserialize reads nothing, so both sides agree on a zero-byte payload.
     */
    public void serialize(DataOutput output) throws IOException {
    }

    public void deserialize(DataInput input) throws IOException {
    }
}
