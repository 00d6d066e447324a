/*
 * Reports whether a lock code was accepted, as one boolean byte in each direction.
 */
package org.dorleno.network.messages.game.context.roleplay.lockable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LockableCodeResultMessage
    extends NetworkMessage
    implements INetworkMessage
{

    /**
     * Boxed Boolean, so serialize fails on null when writeBoolean unboxes it. reset() and the
     * no-arg constructor leave it false.
     */
    public Boolean success = false;

    public static final int protocolId = 5672;

    public LockableCodeResultMessage()
    {
        super(protocolId);
    }

    public LockableCodeResultMessage(Boolean success)
    {
        super(protocolId);
        this.success = success;
    }

    @Override
    public void reset()
    {
        this.success = false;
    }

    @Override
    public void serialize(DataOutput output)
        throws IOException
    {
        output.writeBoolean(this.success);
    }

    @Override
    public void deserialize(DataInput input)
        throws IOException
    {
        // readBoolean maps any non-zero byte to true.
        this.success = input.readBoolean();
    }

}
