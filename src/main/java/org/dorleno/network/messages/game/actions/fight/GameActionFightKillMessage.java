/*
 * Reports a fight action naming one target id, sent as the inherited action fields followed by a
 * 32-bit target id; serialize and deserialize must keep this order.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightKillMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int  targetId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5571;
    
    public GameActionFightKillMessage() {
        super(protocolId);
        this.targetId = 0;
    }

    /**
     * Creates a ready-to-send message under this class's type id with the action and source passed
     * to the superclass.
     */
    public GameActionFightKillMessage(int actionId, int sourceId, int targetId_) {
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
        // Inherited fields are written before targetId, matching the read order in deserialize.
        super.serialize(output);
        
        output.writeInt(targetId);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        // Any int is accepted, including 0 and negatives, as no range check applies to targetId.
        this.targetId = input.readInt();
    }
}
