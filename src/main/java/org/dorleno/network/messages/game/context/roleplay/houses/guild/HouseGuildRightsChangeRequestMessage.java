/*
 * Carries one rights value under protocol id 5702. serialize checks that it lies between 0 and
 * 4294967295 and writes it as four bytes. deserialize reads it through Toolkit and applies the
 * same check.
 */
package org.dorleno.network.messages.game.context.roleplay.houses.guild;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.toolkit.Toolkit;

public class HouseGuildRightsChangeRequestMessage extends NetworkMessage implements INetworkMessage
{
    public long rights = 0;
    public static final int protocolId = 5702;

    public HouseGuildRightsChangeRequestMessage()
    {
        super(protocolId);
    }

    public HouseGuildRightsChangeRequestMessage(int value)
    {
    	super(protocolId);
        // The int argument widens to long unchanged, so a negative argument is stored as is and
        // makes serialize throw.
        rights = value;
    }

    public void reset() {
        this.rights = 0;
    }

    public void serialize(DataOutput output) throws IOException
    {
        if(this.rights < 0 || this.rights > 4294967295L) throw new Error("Forbidden value (" + this.rights + ") on element rights.");
        // The cast keeps the low 32 bits, so 4294967295 goes out as the int -1, which is the same
        // four bytes.
        output.writeInt((int)this.rights);
    }

    public void deserialize(DataInput input) throws IOException
    {
        this.rights = Toolkit.readUnsignedInt(input);
        if(this.rights < 0 || this.rights > 4294967295L) throw new Error("Forbidden value (" + this.rights + ") on element of HouseGuildRightsChangeRequestMessage.rights.");
    }
}
