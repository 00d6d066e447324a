/*
 * Encodes a job listing change as a boolean flag followed by a one-byte job id. Both directions
 * reject negative ids by throwing Error.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class JobListedUpdateMessage extends NetworkMessage implements
                                                          INetworkMessage
{

   /**
    * Boxed Boolean, which writeBoolean unboxes, so a null value makes serialize fail.
    */
   public Boolean addedOrDeleted = false;

   public int jobId = 0;

   public static final int protocolId = 6016;

   public JobListedUpdateMessage()
   {
      super(protocolId);
   }

   public JobListedUpdateMessage(final Boolean addedOrDeleted, final int jobId)
   {
      super(protocolId);
      this.addedOrDeleted = addedOrDeleted;
      this.jobId = jobId;
   }

   @Override
   public void reset()
   {
      this.addedOrDeleted = false;
      this.jobId = 0;
   }

   @Override
   public void serialize(final DataOutput output) throws IOException
   {
      output.writeBoolean(this.addedOrDeleted);
      // Only negatives are caught here. writeByte keeps the low eight bits and readByte
      // sign-extends, so only ids 0 to 127 round-trip. For example, 200 goes out as 0xC8, reads
      // back as -56 and is rejected by deserialize.
      if (this.jobId < 0)
      {
         throw new Error("Forbidden value (" + this.jobId + ") on element jobId.");
      }
      output.writeByte(this.jobId);
   }

   @Override
   public void deserialize(final DataInput input) throws IOException
   {
      // Reads in the same order serialize writes: the flag first, then the id.
      this.addedOrDeleted = input.readBoolean();
      this.jobId = input.readByte();
      if (this.jobId < 0)
      {
         throw new Error("Forbidden value (" + this.jobId
                         + ") on element of JobListedUpdateMessage.jobId.");
      }
   }

}
