/*
 * Reports a dispel fight action aimed at one target id, encoded as the inherited action fields
 * followed by a 32-bit target id. The type id is passed through protected constructors, so a
 * subclass can reuse this layout under its own id while the public no-argument constructor uses
 * this class's id.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightDispellMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int  targetId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5533;
    
    public GameActionFightDispellMessage() {
        this(protocolId);
    }

    /**
     * The protocolId parameter hides the static field of the same name, so the value passed in,
     * not 5533, reaches the superclass.
     */
    protected GameActionFightDispellMessage(int protocolId) {
        super(protocolId);
        this.targetId = 0;
    }
    /**
     * Protected, so instances with a set target come only from subclasses or this package.
     */
    protected GameActionFightDispellMessage(int protocolId, int actionId, int sourceId, int targetId_) {
        super(protocolId, actionId, sourceId);
        this.targetId = targetId_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        super.reset();
        
        this.targetId = 0;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        output.writeInt(targetId);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        this.targetId = input.readInt();
    }
}
