/*
 * Extends the craft result message with a description of the produced item, encoding the inherited
 * fields first and the item's minimal information straight after. The no-argument constructor and
 * reset both install an empty item object, so a default-built or reset message has a non-null item
 * to write. deserialize reads the parent part, then fills a newly allocated item object from the
 * rest of the stream.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.types.game.data.items.ObjectItemMinimalInformation;

public class ExchangeCraftResultWithObjectDescMessage extends ExchangeCraftResultMessage implements INetworkMessage {

    public ObjectItemMinimalInformation objectInfo = null;

    public static final int protocolId = 5999;

    public ExchangeCraftResultWithObjectDescMessage() {
        super(protocolId);
        objectInfo = new ObjectItemMinimalInformation();
    }

    public ExchangeCraftResultWithObjectDescMessage(int craftResult, ObjectItemMinimalInformation objectInfo) {
        super(protocolId, craftResult);
        this.objectInfo = objectInfo;
    }

    @Override
    public void reset() {
        super.reset();
        objectInfo = new ObjectItemMinimalInformation();
    }

    @Override
    public void serialize(DataOutput out) throws IOException {
        // The parent fields must come before the item bytes because deserialize reads them in that
        // same order.
        super.serialize(out);
        this.objectInfo.serialize(out);
    }

    @Override
    public void deserialize(DataInput in) throws IOException {
        super.deserialize(in);
        objectInfo = new ObjectItemMinimalInformation();
        objectInfo.deserialize(in);
    }
}
