package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PartyRestrictedMessage extends NetworkMessage implements INetworkMessage {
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

  /**
   * Writes one byte; readBoolean treats any nonzero byte as true. A null restricted throws
   * NullPointerException on unboxing.
   */
  public void serialize(DataOutput param1) throws IOException {
    param1.writeBoolean(this.restricted);

  }

  public void deserialize(DataInput param1) throws IOException {
    this.restricted = param1.readBoolean();

  }
}
