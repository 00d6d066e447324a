/*
 * Carries one boolean flag under protocol id 6175, written and read as a single byte.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PartyRestrictedMessage extends NetworkMessage implements INetworkMessage {
  /**
   * A boxed Boolean, so a null set through the constructor or the field makes serialize throw
   * NullPointerException on unboxing.
   */
  public Boolean restricted = false;

  public static final int protocolId = 6175;
  
  public PartyRestrictedMessage() {
    super(protocolId);
  }
  public PartyRestrictedMessage(Boolean restricted) {
      super(protocolId);
    this.restricted = restricted;

  }

  public void reset() {
    this.restricted = false;
  }

  public void serialize(DataOutput output) throws IOException {
    output.writeBoolean(this.restricted);

  }

  public void deserialize(DataInput input) throws IOException {
    // readBoolean yields true for any nonzero byte, so only a zero byte reads back as false.
    this.restricted = input.readBoolean();

  }
}
