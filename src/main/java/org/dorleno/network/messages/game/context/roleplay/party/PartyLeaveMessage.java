/*
 * A message with protocol id 5594 that has no fields; reset, serialize and deserialize are empty,
 * so its payload has zero bytes.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** Leave a party */
public class PartyLeaveMessage extends NetworkMessage implements INetworkMessage {
    /**
     * The equally empty PartyLeaveRequestMessage uses 5593, so the two types differ only by this
     * id and their class.
     */
    public static final int protocolId = 5594;

    public PartyLeaveMessage() {
        super(protocolId);
    }

    public void reset() {
    }

    public void serialize(DataOutput output) throws IOException {
    }

    public void deserialize(DataInput input) throws IOException {
    }
}
