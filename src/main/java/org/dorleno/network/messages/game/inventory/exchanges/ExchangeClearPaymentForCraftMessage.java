/*
 * Carries a single payment type as a one-byte message under protocol id 6145; serialize writes it
 * and deserialize restores it in the same single-byte layout.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeClearPaymentForCraftMessage extends NetworkMessage implements INetworkMessage {

    public int paymentType = 0;

    public static final int protocolId = 6145;

    public ExchangeClearPaymentForCraftMessage() {
        super(protocolId);
    }

    public ExchangeClearPaymentForCraftMessage(int paymentType) {
        super(protocolId);
        this.paymentType = paymentType;
    }

    @Override
    public void reset() {
        paymentType = 0;
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        // writeByte keeps only the low 8 bits, so values outside -128 to 127 are cut down to one
        // byte; for example, 300 is sent as 44.
        out.writeByte(paymentType);
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        paymentType = in.readByte();
    }
}
