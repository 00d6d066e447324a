/*
 * Carries one house's properties as a polymorphic HouseInformations value. serialize writes the
 * object's type id as a 16-bit prefix and then the object's own payload. deserialize reads that
 * id, has EnumProtocolType build a matching instance, and lets that instance read the rest, so
 * subclasses of HouseInformations can travel in the same message.
 */
package org.dorleno.network.messages.game.context.roleplay.houses;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.house.HouseInformations;

public class HousePropertiesMessage extends NetworkMessage implements INetworkMessage
{
    public HouseInformations properties = null;
    public static final int protocolId = 5734;
    
    public HousePropertiesMessage()
    {
        super(protocolId);
        
        properties = new HouseInformations();
    }
    
    public HousePropertiesMessage(HouseInformations houseProperties)
    {
        super(protocolId);
        
        this.properties = houseProperties;
    }
    
    public void reset()
    {
        properties = new HouseInformations();
    }
    
    public void serialize(DataOutput output)
         throws IOException
    {
        // The id must come before the payload because deserialize needs it to choose which class
        // to create; writeShort keeps only the low 16 bits.
        output.writeShort(this.properties.getTypeId());
        properties.serialize(output);
    }
    
    public void deserialize(DataInput input)
         throws IOException
    {
        int type;
        type = input.readUnsignedShort();
        // An id that maps to a type that is not a HouseInformations fails here with
        // ClassCastException.
        properties = (HouseInformations) EnumProtocolType.buildTypeFromInt(type);
        properties.deserialize(input);
    }
}
