/*
 * Submits a lock code as a writeUTF string with a two-byte length prefix. The layout is the same
 * as the change-code message, but with a separate protocol id and no subclass constructors.
 */
package org.dorleno.network.messages.game.context.roleplay.lockable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LockableUseCodeMessage extends NetworkMessage implements INetworkMessage
{

    /**
     * Null until set or reset(). serialize needs it non-null because writeUTF reads its length.
     */
    public String code = null;

    public static final int protocolId = 5667;

    public LockableUseCodeMessage()
    {
        super(protocolId);
    }

    public LockableUseCodeMessage(String code)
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
    public void serialize(DataOutput output) throws IOException
    {
        output.writeUTF(this.code);
    }

    @Override
    public void deserialize(DataInput input) throws IOException
    {
        // Reads exactly the number of bytes given by the length prefix that writeUTF wrote, so any
        // bytes after it stay in the stream.
        this.code = input.readUTF();
    }

}
