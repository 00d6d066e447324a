/*
 * Encodes an unlearned job as a single byte holding its id, and rejects negative ids when writing
 * and when reading.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class JobUnlearntMessage extends NetworkMessage
      implements INetworkMessage
{

   public int jobId = 0;

   public static final int protocolId = 5657;

   public JobUnlearntMessage()
   {
      super(protocolId);

   }

   public JobUnlearntMessage(int jobId)
   {
      super(protocolId);
      this.jobId = jobId;
   }

   @Override
   public void reset()
   {
      this.jobId = 0;
   }

   @Override
   public void serialize(DataOutput output) throws IOException
   {
      // Only negatives are checked. writeByte drops everything above the low eight bits, so 300 is
      // sent as 44.
      if (this.jobId < 0)
      {
         throw new Error("Forbidden value (" + this.jobId + ") on element jobId.");
      }
      output.writeByte(this.jobId);
   }

   @Override
   public void deserialize(DataInput input) throws IOException
   {
      // readByte returns -128 to 127, so any byte above 0x7F lands in the negative branch below
      // and throws.
      this.jobId = input.readByte();
      if (this.jobId < 0)
      {
         throw new Error("Forbidden value (" + this.jobId
                         + ") on element of JobUnlearntMessage.jobId.");
      }
   }

}
