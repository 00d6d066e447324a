/*
 * Sends a new lock code as a writeUTF string, which is a two-byte length followed by modified
 * UTF-8. The protected constructors let a subclass reuse this body under its own protocol id, and
 * reset sets the code to an empty string.
 */
package org.dorleno.network.messages.game.context.roleplay.lockable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LockableChangeCodeMessage
    extends NetworkMessage
    implements INetworkMessage
{

    /**
     * Left null by the no-arg constructor. writeUTF needs a non-null value, so set it or call
     * reset() before serialize.
     */
    public String code = null;

    public static final int protocolId = 5666;

    public LockableChangeCodeMessage()
    {
        // Delegates to the protected constructor so both paths share one super call.
        this(protocolId);
    }

    /**
     * Lets subclasses pass their own protocol id.
     * 
     * @param protocolId
     */
    protected LockableChangeCodeMessage(int protocolId)
    {
        super(protocolId);
    }

    /**
     * 
     * @param protocolId
     * @param code
     */
    protected LockableChangeCodeMessage(int protocolId, String code)
    {
        super(protocolId);
        this.code = code;
    }

    @Override
    public void reset()
    {
        this.code = "";
    }

    @Override
    public void serialize(DataOutput output)
        throws IOException
    {
        // A string whose encoded form exceeds 65535 bytes makes writeUTF throw
        // UTFDataFormatException.
        output.writeUTF(this.code);
    }

    @Override
    public void deserialize(DataInput input)
        throws IOException
    {
        this.code = input.readUTF();
    }

}
