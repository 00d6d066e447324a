/*
 * Holds one enable flag for protocol id 5704. The flag is written and read as a single boolean
 * byte through DataOutput.writeBoolean and DataInput.readBoolean, and reset returns it to false.
 */
package org.dorleno.network.messages.game.context.roleplay.houses.guild;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class HouseGuildShareRequestMessage extends NetworkMessage implements INetworkMessage
{
    /**
     * This is a boxed Boolean, so a null passed to the constructor makes serialize throw
     * NullPointerException when it unboxes.
     */
    public Boolean enable = false;
    public static final int protocolId = 5704;

    public HouseGuildShareRequestMessage()
    {
        super(protocolId);
    }

    public HouseGuildShareRequestMessage(Boolean value)
    {
    	super(protocolId);
        enable = value;
    }

    public void reset() {
        this.enable = false;
    }

    public void serialize(DataOutput output) throws IOException
    {
        output.writeBoolean(this.enable);
    }

    public void deserialize(DataInput input) throws IOException
    {
        this.enable = input.readBoolean();
    }
}
