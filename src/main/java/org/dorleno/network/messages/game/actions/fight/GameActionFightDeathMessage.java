/*
 * Reports a fight action with one target id, encoded after the inherited action fields as a 32-bit
 * int; deserialization reads the same fields in the same order as serialization writes them.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightDeathMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int  targetId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 1099;
    
    /**
     * Leaves the target at 0, the same state reset restores, so an empty or reset message encodes
     * target id 0.
     */
    public GameActionFightDeathMessage() {
        super(protocolId);
        this.targetId = 0;
    }

    public GameActionFightDeathMessage(int actionId, int sourceId, int targetId_) {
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
        
        // Reads exactly four bytes; a stream that ends sooner makes readInt throw EOFException,
        // leaving targetId at its earlier value.
        this.targetId = input.readInt();
    }
}
