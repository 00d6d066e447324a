/*
 * Carries one player name under protocol id 5585, as a modified UTF-8 string prefixed by a
 * two-byte length.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/** Invite a player into the party */
public class PartyInvitationRequestMessage extends NetworkMessage implements INetworkMessage {
  public String name = null;

  public static final int protocolId = 5585;

  public PartyInvitationRequestMessage() {
    super(protocolId);
  }

  public PartyInvitationRequestMessage(String name) {
    super(protocolId);
    this.name = name;

  }

  /**
   * Resets to an empty string rather than the constructor's null, so serialize after reset writes
   * only a zero length.
   */
  public void reset() {
    this.name = "";
  }

  public void serialize(DataOutput output) throws IOException {
      // A null name throws NullPointerException, and an encoded form over 65535 bytes throws
      // UTFDataFormatException.
      output.writeUTF(this.name);

  }

  public void deserialize(DataInput input) throws IOException {
    this.name = input.readUTF();

  }
}
