/*
 * Carries a mount stable action as a one-byte action type followed by a 4-byte ride id under
 * protocol id 5965; both directions keep that order and reject a negative ride id with an Error.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeHandleMountStableMessage extends NetworkMessage implements INetworkMessage {

    public int actionType = 0;
    public int rideId = 0;

    public static final int protocolId = 5965;

    public ExchangeHandleMountStableMessage() {
        super(protocolId);
    }

    public ExchangeHandleMountStableMessage(int actionType, int rideId) {
        super(protocolId);
        this.actionType = actionType;
        this.rideId = rideId;
    }

    @Override
    public void reset() {
        this.actionType = 0;
        this.rideId = 0;
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        // Only the low 8 bits of actionType are sent.
        out.writeByte(this.actionType);
        if (this.rideId < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.rideId).append(") on element rideId.").toString());
        }
        out.writeInt(this.rideId);
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        this.actionType = in.readByte();
        this.rideId = in.readInt();
        // The ride id is stored before the check, so after a rejection the field holds the
        // negative value and the stream has already moved past it.
        if (this.rideId < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.rideId).append(") on element of ExchangeHandleMountStableMessage.rideId.").toString());
        }
    }
}
