/*
 * A message with protocol id 5582 that names no invitation or inviter; its reset, serialize and
 * deserialize are no-ops, so its payload is empty.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** Refuse the invitation to enter in a party */
public class PartyRefuseInvitationMessage extends NetworkMessage implements INetworkMessage {
    /**
     * Passed to NetworkMessage by the only constructor, since no other field identifies this
     * message.
     */
    public static final int protocolId = 5582;

    public PartyRefuseInvitationMessage() {
        super(protocolId);
    }

    public void reset() {
    }

    public void serialize(DataOutput output) throws IOException {
    }

    public void deserialize(DataInput input) throws IOException {
    }
}
