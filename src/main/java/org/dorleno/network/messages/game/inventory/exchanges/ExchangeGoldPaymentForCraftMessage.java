/*
 * Encodes a craft gold payment as a one-byte boolean flag followed by a non-negative 32-bit sum
 * under protocol id 5833, in that order for both serialize and deserialize; each direction throws
 * an Error when the sum is negative.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeGoldPaymentForCraftMessage extends NetworkMessage implements INetworkMessage {
    public Boolean onlySuccess = false;
    public int goldSum = 0;

    public static final int protocolId = 5833;

    public ExchangeGoldPaymentForCraftMessage() {
        super(protocolId);
    }

    public ExchangeGoldPaymentForCraftMessage(Boolean onlySuccess, int goldSum) {
        super(protocolId);
        this.onlySuccess = onlySuccess;
        this.goldSum = goldSum;
    }

    @Override
    public void reset() {
        this.onlySuccess = false;
        this.goldSum = 0;
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        // The flag takes one byte, so the sum starts at offset 1 and fills the next four bytes in
        // big-endian order.
        out.writeBoolean(this.onlySuccess);
        if (this.goldSum < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.goldSum).append(") on element goldSum.").toString());
        }
        out.writeInt(this.goldSum);
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        this.onlySuccess = in.readBoolean();
        // The check comes after the read, so a rejected sum has already consumed its four bytes
        // and been stored in goldSum.
        this.goldSum = in.readInt();
        if (this.goldSum < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.goldSum).append(") on element of ExchangeGoldPaymentForCraftMessage.goldSum.").toString());
        }
    }
}
