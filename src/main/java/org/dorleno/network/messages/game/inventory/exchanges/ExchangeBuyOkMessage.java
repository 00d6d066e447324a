/*
 * Defines a message with no payload whose only distinguishing data is protocol id 5759, handed to
 * the parent constructor.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeBuyOkMessage extends NetworkMessage implements INetworkMessage {

    public static final int protocolId = 5759;

    public ExchangeBuyOkMessage() {
        super(protocolId);
    }

    @Override
    public void reset() {
    }

    /**
     * Nothing is written, so the encoded body is empty and deserialize likewise reads zero bytes.
     */
    @Override
    public void serialize(DataOutput out) throws IOException {
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
    }
}
