/*
 * Sends one dispellable effect as part of a fight action, where the effect may be any concrete
 * subtype. Serialization writes the inherited action fields, a type id taken from the effect, then
 * the effect's own data; deserialization reads the id, has EnumProtocolType build a matching
 * instance, and lets that instance read its data.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;
import org.dorleno.network.types.game.actions.fight.AbstractFightDispellableEffect;

public class GameActionFightDispellableEffectMessage extends AbstractGameActionMessage implements INetworkMessage {
    
    /**
     * Fields
     */
    public AbstractFightDispellableEffect  effect;
    
    /**
     * Message type ID
     */
    public static final int protocolId = 6070;
    
    public GameActionFightDispellableEffectMessage() {
        super(protocolId);
        this.effect = new AbstractFightDispellableEffect();
    }

    public GameActionFightDispellableEffectMessage(int actionId, int sourceId, AbstractFightDispellableEffect effect_) {
        super(protocolId, actionId, sourceId);
        this.effect = effect_;
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#reset()
     */
    @Override
    public void reset() {
        super.reset();
        
        this.effect = new AbstractFightDispellableEffect();
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#serialize(java.io.DataOutput)
     */
    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        
        // the concrete effect type id precedes the effect data
        output.writeShort(effect.getTypeId());
        this.effect.serialize(output);
    }
    
    /* (non-Javadoc)
     * @see org.dorleno.network.messages.INetworkMessage#deserialize(java.io.DataInput)
     */
    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        
        // Read unsigned, so ids 0 to 65535 survive the trip; for example 40000 is written by
        // writeShort as its low 16 bits and read back as 40000 rather than as a negative number.
        int type = input.readUnsignedShort();
        // The cast throws ClassCastException if the id names a type that is not a dispellable
        // effect.
        this.effect = (AbstractFightDispellableEffect)EnumProtocolType.buildTypeFromInt(type);
        this.effect.deserialize(input);
    }
}
