/*
 * Announces a house sale as house id, real price and buyer name. serialize and deserialize handle
 * these fields in the same fixed order, and both throw Error on negative numbers, so any change to
 * the order or to a check must be made on both sides.
 */
package org.dorleno.network.messages.game.context.roleplay.houses;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class HouseSoldMessage extends NetworkMessage implements INetworkMessage
{
    public int houseId = 0;
    public int realPrice = 0;
    public String buyerName = "";
    public static final int protocolId = 5737;
    
    public HouseSoldMessage()
    {
        super(protocolId);
    }
    
    public HouseSoldMessage(int houseId, int realPrice, String buyerName)
    {
        super(protocolId);
        this.houseId = houseId;
        this.realPrice = realPrice;
        this.buyerName = buyerName;
    }
    
    public void reset()
    {
        houseId = 0;
        realPrice = 0;
        buyerName = "";
    }
    
    public void serialize(DataOutput output)
         throws IOException
    {
        if(this.houseId < 0)
        {
            throw new Error("Forbidden value (" + houseId + ") on element houseId.");
        }
        output.writeInt(this.houseId);
        // This check runs only after houseId has been written, so a negative price leaves four
        // bytes already in the output when the Error is thrown.
        if(this.realPrice < 0)
        {
            throw new Error("Forbidden value (" + realPrice + ") on element realPrice.");
        }
        output.writeInt(this.realPrice);
        // writeUTF writes a two-byte length and then modified UTF-8, so "abc" takes 5 bytes and
        // the whole message 13; a null name throws NullPointerException.
        output.writeUTF(this.buyerName);
    }
    
    public void deserialize(DataInput input)
         throws IOException
    {
        this.houseId = input.readInt();
        if(this.houseId < 0)
        {
            throw new Error("Forbidden value (" + this.houseId + ") on element of HouseSoldMessage.houseId.");
        }
        this.realPrice = input.readInt();
        if(this.realPrice < 0)
        {
            throw new Error("Forbidden value (" + this.realPrice + ") on element of HouseSoldMessage.realPrice.");
        }
        this.buyerName = input.readUTF();
    }
}
