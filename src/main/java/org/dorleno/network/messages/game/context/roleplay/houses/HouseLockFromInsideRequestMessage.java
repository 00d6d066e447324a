/*
 * Client request to lock a house from inside with a code; all fields and encoding come from
 * LockableChangeCodeMessage, and this class only passes its own message identifier to the base
 * constructors.
 */
package org.dorleno.network.messages.game.context.roleplay.houses;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.context.roleplay.lockable.LockableChangeCodeMessage;

public class HouseLockFromInsideRequestMessage extends LockableChangeCodeMessage implements INetworkMessage
{
    /**
     * Identifier passed to every base constructor here; it is the only value this class adds over
     * its base class.
     */
    public static final int protocolId = 5885;
    
    public HouseLockFromInsideRequestMessage()
    {
        super(protocolId);
    }
    
    public HouseLockFromInsideRequestMessage(String code)
    {
        super(protocolId, code);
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
