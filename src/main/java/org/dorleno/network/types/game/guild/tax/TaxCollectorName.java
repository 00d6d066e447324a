/*
 * Holds a pair of name ids and encodes each one as a 16-bit value, first name then last name.
 * Negative ids are rejected on both write and read by throwing an Error.
 */
package org.dorleno.network.types.game.guild.tax;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class TaxCollectorName extends NetworkType {
   public int firstNameId = 0;

   public int lastNameId = 0;

   public static final int protocolId = 187;

   public TaxCollectorName() {
      super(protocolId);
   }

   public TaxCollectorName(int firstNameId, int lastNameId) {
      super(protocolId);
      this.firstNameId = firstNameId;
      this.lastNameId = lastNameId;
   }

   @Override
   public void reset() {
      this.firstNameId = 0;
      this.lastNameId = 0;
   }

   @Override
   public void serialize(DataOutput output) throws IOException {
      // Each id is checked just before its own write, so a negative last name id throws only after
      // the first id has already gone to the output.
      if (this.firstNameId < 0) {
         throw new Error("Forbidden value (" + this.firstNameId + ") on element firstNameId.");
      }
      output.writeShort(this.firstNameId);
      if (this.lastNameId < 0) {
         throw new Error("Forbidden value (" + this.lastNameId + ") on element lastNameId.");
      }
      output.writeShort(this.lastNameId);
   }

   @Override
   public void deserialize(DataInput input) throws IOException {
      // readShort is signed, so only 0 to 32767 passes this check; for example, the two bytes that
      // writeShort produces for 40000 read back as -25536 and throw.
      this.firstNameId = input.readShort();
      if (this.firstNameId < 0) {
         throw new Error("Forbidden value (" + this.firstNameId + ") on element of TaxCollectorName.firstNameId.");
      }
      this.lastNameId = input.readShort();
      if (this.lastNameId < 0) {
         throw new Error("Forbidden value (" + this.lastNameId + ") on element of TaxCollectorName.lastNameId.");
      }
   }
}
