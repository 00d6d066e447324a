/*
 * Holds the locked flag shared by lockable state updates and writes it as one boolean byte.
 * Subclasses pass their own protocol id through the protected constructors. In serialize and
 * deserialize they call super first, so the flag comes before their own fields.
 */
package org.dorleno.network.messages.game.context.roleplay.lockable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LockableStateUpdateAbstractMessage
    extends NetworkMessage
    implements INetworkMessage
{

    /**
     * Boxed Boolean, so a null value makes serialize fail on unboxing.
     */
    public Boolean locked = false;

    public static final int protocolId = 5671;

    public LockableStateUpdateAbstractMessage()
    {
        // Uses this class's own protocol id only when the class is built directly; subclasses pass
        // theirs.
        this(protocolId);
    }

    /**
     * Lets subclasses pass their own protocol id.
     * 
     * @param protocolId
     */
    protected LockableStateUpdateAbstractMessage(int protocolId)
    {
        super(protocolId);
    }

    /**
     * 
     * @param protocolId
     * @param locked
     */
    protected LockableStateUpdateAbstractMessage(int protocolId, Boolean locked)
    {
        super(protocolId);
        this.locked = locked;
    }

    @Override
    public void reset()
    {
        this.locked = false;
    }

    @Override
    public void serialize(DataOutput output)
        throws IOException
    {
        output.writeBoolean(this.locked);
    }

    @Override
    public void deserialize(DataInput input)
        throws IOException
    {
        this.locked = input.readBoolean();
    }

}
