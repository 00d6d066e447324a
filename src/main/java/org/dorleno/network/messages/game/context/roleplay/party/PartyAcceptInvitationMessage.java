/*
 * A message with protocol id 5580 that has no fields, so reset, serialize and deserialize do
 * nothing and only the id handed to the superclass sets it apart.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** Join a party */
public class PartyAcceptInvitationMessage extends NetworkMessage implements INetworkMessage {

    public static final int protocolId = 5580;

    public PartyAcceptInvitationMessage() {
        super(protocolId);
    }

    public void reset() {
    }

    /**
     * Writes zero bytes; deserialize mirrors this by reading none.
     */
    public void serialize(DataOutput output) throws IOException {
    }

    public void deserialize(DataInput input) throws IOException {
    }
}
