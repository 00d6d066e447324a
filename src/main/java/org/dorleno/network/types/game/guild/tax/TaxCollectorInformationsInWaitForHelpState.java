/*
 * Extends the tax collector record with a waiting-for-help block, which is written directly after
 * every base-class field and read back in the same order. The default constructor and reset both
 * give it an empty block, and deserialize replaces it with a freshly decoded one.
 */
package org.dorleno.network.types.game.guild.tax;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.fight.ProtectedEntityWaitingForHelpInfo;
import org.dorleno.network.types.game.look.EntityLook;

public class TaxCollectorInformationsInWaitForHelpState extends TaxCollectorInformations {
  
  public ProtectedEntityWaitingForHelpInfo waitingForHelpInfo = null;
  
  public static final int protocolId = 166;
  
  public TaxCollectorInformationsInWaitForHelpState()
  {
     super(protocolId);
     // Starting with an empty help block lets a default instance be serialized without hitting a
     // null reference.
     this.waitingForHelpInfo = new ProtectedEntityWaitingForHelpInfo();
  }
  
  public TaxCollectorInformationsInWaitForHelpState(int uniqueId, int firstNameId, int lastNameId, AdditionalTaxCollectorInformations additionalInfos, int worldX, int worldY, int subAreaId, int state, EntityLook look, ProtectedEntityWaitingForHelpInfo waitingForHelpInfo)
  {
     super(protocolId,uniqueId,firstNameId,lastNameId,additionalInfos,worldX,worldY,subAreaId,state,look);
     // The given object is stored as is; it must be non-null before serialize, which calls into
     // it.
     this.waitingForHelpInfo = waitingForHelpInfo;
  }
  
  @Override
  public void reset()
  {
     super.reset();
     this.waitingForHelpInfo = new ProtectedEntityWaitingForHelpInfo();
  }
  
  @Override
  public void serialize(DataOutput output) throws IOException
  {
     super.serialize(output);
     // The reader expects the base fields first and then this block, so the two calls must stay in
     // this order.
     this.waitingForHelpInfo.serialize(output);
  }
  
  @Override
  public void deserialize(DataInput input) throws IOException
  {
     super.deserialize(input);
     // A new object is built before reading, so decoding never writes into the help block held
     // before the call.
     this.waitingForHelpInfo = new ProtectedEntityWaitingForHelpInfo();
     this.waitingForHelpInfo.deserialize(input);
  }
}
