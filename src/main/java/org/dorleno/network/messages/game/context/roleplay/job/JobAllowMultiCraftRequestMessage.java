/*
 * Holds one enabled flag that is written and read as a single boolean byte. The public constructor
 * uses protocol id 5748. The protected constructors take an id so that a subclass can send the
 * same body under its own id.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class JobAllowMultiCraftRequestMessage extends NetworkMessage implements INetworkMessage
{
    public Boolean enabled = false;
    public static final int protocolId = 5748;

    public JobAllowMultiCraftRequestMessage()
    {
    	this(protocolId);
    }
    
    protected JobAllowMultiCraftRequestMessage(int protocolId)
    {
    	super(protocolId);
    }
    
    /**
     * The only constructor that sets enabled is protected, so callers outside the package and its
     * subclasses set the public field after construction.
     */
    protected JobAllowMultiCraftRequestMessage(int protocolId, Boolean enabled)
    {
    	super(protocolId);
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
