/*
 * Reports a fight action that drops a target entity onto a cell: inherited action fields, a 32-bit
 * target id, then a 16-bit cell id. Both directions enforce the same cell range of -1 to 559 and
 * throw Error outside it, which an IOException handler does not catch.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightDropCharacterMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int targetId, cellId;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5826;
    
    public GameActionFightDropCharacterMessage() {
        super(protocolId);
        this.targetId = 0;
        this.cellId = 0;
    }

    public GameActionFightDropCharacterMessage(int actionId, int sourceId, int targetId_, int cellId_) {
        super(protocolId, actionId, sourceId);
        this.targetId = targetId_;
        this.cellId = cellId_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        super.reset();
        
        this.targetId = 0;
        this.cellId = 0;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        output.writeInt(targetId);
        // Checked before writeShort, whose low 16 bits would otherwise wrap a large value; 560
        // fails here, while -1 and 559 pass.
        if (cellId < -1 || cellId > 559) {
            throw new Error("Forbidden value (" + cellId + ") on element cellId.");
        }
        
        output.writeShort(cellId);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        this.targetId = input.readInt();
        // readShort is signed, so -1 arrives as -1; the check below runs after both fields are
        // assigned, so a rejected message still holds the bad cellId.
        this.cellId = input.readShort();
        if (cellId < -1 || cellId > 559) {
            throw new Error("Forbidden value (" + cellId + ") on element of GameActionFightDropCharacterMessage.cellId.");
        }
        
    }
}
