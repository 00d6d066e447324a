/*
 * Reports a fight action tied to a spell id, with no target field: inherited action fields
 * followed by a 32-bit spell id. Both directions reject negative spell ids by throwing Error, so
 * only 0 through Integer.MAX_VALUE is ever written or accepted.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightInvisibleObstacleMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int  sourceSpellId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5820;
    
    public GameActionFightInvisibleObstacleMessage() {
        super(protocolId);
        this.sourceSpellId = 0;
    }

    public GameActionFightInvisibleObstacleMessage(int actionId, int sourceId, int sourceSpellId_) {
        super(protocolId, actionId, sourceId);
        this.sourceSpellId = sourceSpellId_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        super.reset();
        
        this.sourceSpellId = 0;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        // Checked before writing so nothing of this field goes out when it is invalid, though the
        // inherited fields have already been written to output.
        if (this.sourceSpellId < 0){
            throw new Error("Forbidden value (" + this.sourceSpellId + ") on element sourceSpellId.");
        }
        output.writeInt(sourceSpellId);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        this.sourceSpellId = input.readInt();
        // Four bytes of 0xFF read as -1 and are refused here, after the field has already been
        // set.
        if (this.sourceSpellId < 0){
            throw new Error("Forbidden value (" + this.sourceSpellId + ") on element of GameActionFightInvisibleObstacleMessage.sourceSpellId.");
        }
        
    }
}
