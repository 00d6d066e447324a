/*
 * Request to sell a house from inside it, carrying one int value. It reuses
 * HouseSellRequestMessage for every field and the whole encoding, and differs only in the
 * identifier it passes to the base constructors, so a change to the base encoding changes this
 * message too.
 */
package org.dorleno.network.messages.game.context.roleplay.houses;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class HouseSellFromInsideRequestMessage extends HouseSellRequestMessage implements INetworkMessage
{
    public static final int protocolId = 5884;
    
    public HouseSellFromInsideRequestMessage()
    {
        super(protocolId);
    }
    
    public HouseSellFromInsideRequestMessage(int value)
    {
        super(protocolId, value);
    }
    
    public void reset()
    {
        super.reset();
    }
    
    public void serialize(DataOutput output)
         throws IOException
    {
        super.serialize(output);
    }
    
    public void deserialize(DataInput input)
         throws IOException
    {
        super.deserialize(input);
    }
}
