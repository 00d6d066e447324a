/*
 * Announces a new maximum slot count for crafting as a single byte under protocol id 6125, and
 * rejects negative counts both before writing and after reading.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeCraftSlotCountIncreasedMessage extends NetworkMessage implements INetworkMessage {

    public int newMaxSlot = 0;

    public static final int protocolId = 6125;

    public ExchangeCraftSlotCountIncreasedMessage() {
        super(protocolId);
    }

    public ExchangeCraftSlotCountIncreasedMessage(int newMaxSlot) {
        super(protocolId);
        this.newMaxSlot = newMaxSlot;
    }

    @Override
    public void reset() {
        this.newMaxSlot = 0;
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        // A negative count aborts with an Error before any byte is written, so nothing reaches the
        // stream.
        if (this.newMaxSlot < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.newMaxSlot).append(") on element newMaxSlot.").toString());
        } else {
            out.writeByte(this.newMaxSlot);
        }
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        // readByte is signed, so only counts from 0 to 127 survive a round trip; a count of 200 is
        // written as byte 0xC8, read back as -56, and then rejected below.
        this.newMaxSlot = in.readByte();
        if (this.newMaxSlot < 0) {
            throw new Error(new StringBuilder("Forbidden value (").append(this.newMaxSlot).append(") on element of ExchangeCraftSlotCountIncreasedMessage.newMaxSlot.").toString());
        }
    }
}
