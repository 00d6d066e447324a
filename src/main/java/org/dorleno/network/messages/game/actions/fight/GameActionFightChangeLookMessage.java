/*
 * Reports a fight action that gives a target entity a new look. The wire form is the inherited
 * action fields, a 32-bit target id, then the nested look's own encoding, which the look object
 * writes and reads itself; both methods keep that order.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;
import org.dorleno.network.types.game.look.EntityLook;

public class GameActionFightChangeLookMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int   targetId;
    public EntityLook  entityLook;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5532;
    
    public GameActionFightChangeLookMessage() {
        super(protocolId);
        this.targetId = 0;
        this.entityLook = new EntityLook();
    }

    public GameActionFightChangeLookMessage(int actionId, int sourceId, int targetId_, EntityLook entityLook_) {
        super(protocolId, actionId, sourceId);
        this.targetId = targetId_;
        // Stores the given look by reference without copying it, so later changes by the caller
        // show up here; it must not be null when serialize runs.
        this.entityLook = entityLook_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        super.reset();
        
        this.targetId = 0;
        this.entityLook = new EntityLook();
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        output.writeInt(targetId);
        entityLook.serialize(output);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        this.targetId = input.readInt();
        // A fresh look is built before reading, so a look object obtained earlier from this
        // message is left unchanged.
        this.entityLook = new EntityLook();
        this.entityLook.deserialize(input);
    }
}
