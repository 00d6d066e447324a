/*
 * Adds two byte-sized values, thresholdSlots and optimumProbability, after the parent craft
 * description's fields; serialize and deserialize both handle the parent first, then these two in
 * the same order.
 */
package org.dorleno.network.types.game.interactive.skill;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SkillActionDescriptionCraftExtended extends SkillActionDescriptionCraft
{
  public int thresholdSlots = 0;
  public int optimumProbability = 0;
  /**
   * Both constructors pass this identifier to the parent.
   */
  public static final int protocolId = 104;

  public SkillActionDescriptionCraftExtended() {
    super(protocolId);
  }
  /**
   * Neither extra field is range-checked here; the checks run only during serialization.
   */
  public SkillActionDescriptionCraftExtended(int skillId, int sourceJobId, int probability, int thresholdSlots, int optimumProbability) { super(protocolId, skillId, sourceJobId, probability);
    this.thresholdSlots = thresholdSlots;
    this.optimumProbability = optimumProbability;
  }

  @Override
  public void reset()
  {
    super.reset();
    this.thresholdSlots = 0;
    this.optimumProbability = 0;
  }

  @Override
  public void serialize(DataOutput output) throws IOException {
    super.serialize(output);
    // Throwing here leaves the parent's fields already written to the output.
    if (this.thresholdSlots < 0) {
      throw new Error("Forbidden value (" + this.thresholdSlots + ") on element thresholdSlots.");
    }
    // writeByte keeps only the low eight bits of the int.
    output.writeByte(this.thresholdSlots);
    if (this.optimumProbability < 0) {
      throw new Error("Forbidden value (" + this.optimumProbability + ") on element optimumProbability.");
    }
    output.writeByte(this.optimumProbability);
  }

  @Override
  public void deserialize(DataInput input) throws IOException {
    super.deserialize(input);
    // readByte sign-extends, so bytes 0x80 to 0xFF arrive negative and are rejected below.
    this.thresholdSlots = input.readByte();
    if (this.thresholdSlots < 0) {
      throw new Error("Forbidden value (" + this.thresholdSlots + ") on element of SkillActionDescriptionCraftExtended.thresholdSlots.");
    }
    this.optimumProbability = input.readByte();
    if (this.optimumProbability < 0)
      throw new Error("Forbidden value (" + this.optimumProbability + ") on element of SkillActionDescriptionCraftExtended.optimumProbability.");
  }
}
