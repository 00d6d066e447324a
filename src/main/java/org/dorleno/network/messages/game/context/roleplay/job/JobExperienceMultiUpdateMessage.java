/*
 * Carries a batch of JobExperience updates on the wire as an unsigned 16-bit count followed by
 * each entry's own encoding, in list order. serialize and deserialize mirror each other and hand
 * every entry's bytes to JobExperience, while reset swaps in an empty list.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobExperience;

public class JobExperienceMultiUpdateMessage extends NetworkMessage
      implements INetworkMessage
{

   /**
    * Not null after the no-arg constructor or reset(). The list-taking constructor stores the
    * given list itself, so later changes to that list show up here.
    */
   public List<JobExperience> experiencesUpdate = null;

   public static final int protocolId = 5809;

   public JobExperienceMultiUpdateMessage()
   {
      super(protocolId);
      experiencesUpdate = new ArrayList<JobExperience>();
   }

   public JobExperienceMultiUpdateMessage(final List<JobExperience> experiencesUpdate)
   {
      super(protocolId);
      this.experiencesUpdate = experiencesUpdate;
   }

   @Override
   public void reset()
   {
      experiencesUpdate = new ArrayList<JobExperience>();
   }

   @Override
   public void serialize(final DataOutput output) throws IOException
   {
      // writeShort keeps the low 16 bits of the size, and the reader takes them back as a count
      // from 0 to 65535.
      output.writeShort(this.experiencesUpdate.size());
      for (int i = 0; i < this.experiencesUpdate.size(); i++)
      {
         this.experiencesUpdate.get(i).serialize(output);
      }
   }

   @Override
   public void deserialize(final DataInput input) throws IOException
   {
      JobExperience experience = null;
      final int count = input.readUnsignedShort();
      for (int cpt = 0; cpt < count; cpt++)
      {
         experience = new JobExperience();
         experience.deserialize(input);
         // Appends after any entries the list already holds, since deserialize does not clear it
         // first.
         this.experiencesUpdate.add(experiencesUpdate.size(), experience);
      }
   }

}
