/*
 * A request with protocol id 5593 that has no fields; its reset, serialize and deserialize do
 * nothing, so sending it writes no payload bytes.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** Leave the party */
public class PartyLeaveRequestMessage extends NetworkMessage implements INetworkMessage {
    public static final int protocolId = 5593;

    public PartyLeaveRequestMessage() {
        super(protocolId);
    }

    public void reset() {
    }

    public void serialize(DataOutput output) throws IOException {
    }

    /**
     * Consumes no bytes from the input.
     */
    public void deserialize(DataInput input) throws IOException {
    }
}
