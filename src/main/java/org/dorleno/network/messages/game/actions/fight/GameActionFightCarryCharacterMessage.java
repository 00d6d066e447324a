/*
 * Carries one fight action that names a target entity: the inherited action fields plus a 32-bit
 * target id. Serialization writes the inherited part first and then the target id, and
 * deserialization reads them back in that same order, so the two methods must change together.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightCarryCharacterMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int  targetId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5830;
    
    /**
     * Uses the fixed type id and a target id of 0, which is the same state reset restores, so an
     * empty or reset message encodes target 0.
     */
    public GameActionFightCarryCharacterMessage() {
        super(protocolId);
        this.targetId = 0;
    }

    public GameActionFightCarryCharacterMessage(int actionId, int sourceId, int targetId_) {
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
        
        // Written as four big-endian bytes after the inherited fields.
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
