/*
 * Reports a change of a target's invisibility state in a fight, as the inherited action fields, a
 * 32-bit target id and a one-byte state. Serialize and deserialize handle the fields in the same
 * order.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightInvisibilityMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public int targetId, state;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 5821;
    
    public GameActionFightInvisibilityMessage() {
        super(protocolId);
        this.targetId = 0;
        this.state = 0;
    }

    public GameActionFightInvisibilityMessage(int actionId, int sourceId, int targetId_, int state_) {
        super(protocolId, actionId, sourceId);
        this.targetId = targetId_;
        this.state = state_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        // Clears the inherited fields first, then sets target and state to 0 as the no-argument
        // constructor does.
        super.reset();
        
        this.targetId = 0;
        this.state = 0;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        output.writeInt(targetId);
        // writeByte keeps only the low eight bits and readByte sign-extends, so only states from
        // -128 to 127 come back unchanged; 200, for example, returns as -56.
        output.writeByte(state);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        this.targetId = input.readInt();
        this.state = input.readByte();
    }
}
