/*
 * Has the same body as the multi-craft request: one enabled flag sent as a single boolean byte.
 * Here it goes under protocol id 5749, and every constructor is public.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class JobAllowMultiCraftRequestSetMessage extends NetworkMessage implements INetworkMessage
{
    public Boolean enabled = false;
    public static final int protocolId = 5749;

    public JobAllowMultiCraftRequestSetMessage()
    {
        super(protocolId);
    }

    public JobAllowMultiCraftRequestSetMessage(Boolean enabled)
    {
    	super(protocolId);
        // A null Boolean is kept here and makes serialize throw NullPointerException on unboxing.
        this.enabled = enabled;
    }

    public void reset() {
        this.enabled = false;
    }

    public void serialize(DataOutput output) throws IOException
    {
        output.writeBoolean(this.enabled);
    }

    public void deserialize(DataInput input) throws IOException
    {
        this.enabled = input.readBoolean();
    }
}
