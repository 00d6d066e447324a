/*
 * Reports an exchange error code as a one-byte message under protocol id 5513; reset restores code
 * 0, the same value a default-built message holds.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeErrorMessage extends NetworkMessage implements INetworkMessage {

    public int errorType = 0;

    public static final int protocolId = 5513;

    public ExchangeErrorMessage() {
        super(protocolId);
    }

    public ExchangeErrorMessage(int errorType) {
        super(protocolId);
        this.errorType = errorType;
    }

    @Override
    public void reset() {
        this.errorType = 0;
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        out.writeByte(this.errorType);
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        // The byte is sign-extended, so codes written above 127 arrive as negative values; for
        // example, 130 reads back as -126.
        this.errorType = in.readByte();
    }
}
