/*
 * Wraps a single JobExperience. Its own serialize and deserialize produce the whole message body,
 * and this class adds no bytes of its own.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobExperience;

public class JobExperienceUpdateMessage extends NetworkMessage implements
                                                              INetworkMessage
{

   /**
    * Holds one entry. The no-arg constructor and reset() give a fresh JobExperience, and the other
    * constructor keeps the object it is passed.
    */
   public JobExperience experiencesUpdate = null;

   public static final int protocolId = 5654;

   public JobExperienceUpdateMessage()
   {
      super(protocolId);
      experiencesUpdate = new JobExperience();
   }

   public JobExperienceUpdateMessage(final JobExperience experiencesUpdate)
   {
      super(protocolId);
      this.experiencesUpdate = experiencesUpdate;
   }

   @Override
   public void reset()
   {
      this.experiencesUpdate = new JobExperience();
   }

   @Override
   public void serialize(final DataOutput output) throws IOException
   {
      this.experiencesUpdate.serialize(output);
   }

   @Override
   public void deserialize(final DataInput input) throws IOException
   {
      // Reads into a new instance instead of filling the current one, so an object passed to the
      // constructor is not overwritten by reading.
      experiencesUpdate = new JobExperience();
      experiencesUpdate.deserialize(input);
   }

}
