/*
 * Describes a message with no payload, identified only by protocol id 5802, which it passes to the
 * parent constructor; serialize writes no bytes, deserialize consumes none, and reset has no state
 * to clear.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeBidSearchOkMessage extends NetworkMessage implements INetworkMessage {

    public static final int protocolId = 5802;

    public ExchangeBidSearchOkMessage() {
        super(protocolId);
    }

    @Override
    public void reset() {
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
    }
}
