/*
 * Extends the lockable state update with a house id. The body is the parent's boolean flag
 * followed by a four-byte big-endian int.
 */
package org.dorleno.network.messages.game.context.roleplay.lockable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class LockableStateUpdateHouseDoorMessage
    extends LockableStateUpdateAbstractMessage
    implements INetworkMessage
{

    public int houseId = 0;

    public static final int protocolId = 5668;

    public LockableStateUpdateHouseDoorMessage()
    {
        // Passes this class's own id up the chain, so it reuses the parent's fields without taking
        // the parent's protocol id.
        super(protocolId);
    }

    /**
     * 
     * @param locked
     * @param houseId
     */
    public LockableStateUpdateHouseDoorMessage(Boolean locked, int houseId)
    {
        super(protocolId, locked);
        this.houseId = houseId;
    }

    @Override
    public void reset()
    {
        // Clears the parent's flag as well, so a reused message starts fully empty.
        super.reset();
        this.houseId = 0;
    }

    @Override
    public void serialize(DataOutput output)
        throws IOException
    {
        // Parent bytes must come first, and deserialize reads in the same order. Swapping the
        // order on either side would make the flag byte be read as part of the int.
        super.serialize(output);
        output.writeInt(this.houseId);
    }

    @Override
    public void deserialize(DataInput input)
        throws IOException
    {
        super.deserialize(input);
        this.houseId = input.readInt();
    }

}
