/*
 * Adds one boolean flag, under protocol id 5588, to PartyFollowMemberRequestMessage; reset,
 * serialize and deserialize each run the superclass step first and then handle the flag.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class PartyFollowThisMemberRequestMessage extends PartyFollowMemberRequestMessage implements INetworkMessage {
  public Boolean enabled = false;

  public static final int protocolId = 5588;

  public PartyFollowThisMemberRequestMessage() {
    super(protocolId);
  }

  public PartyFollowThisMemberRequestMessage(int playerId, Boolean enabled) {
    super(protocolId, playerId);
    this.enabled = enabled;

  }

  public void reset() {
    super.reset();
    this.enabled = false;
  }

  public void serialize(DataOutput output) throws IOException {
    super.serialize(output);
    // A null enabled throws NullPointerException on unboxing here; the flag byte follows whatever
    // the superclass wrote, and deserialize reads in that same order to stay aligned.
    output.writeBoolean(this.enabled);

  }

  public void deserialize(DataInput input) throws IOException {
    super.deserialize(input);
    // Any nonzero byte reads back as true.
    this.enabled = input.readBoolean();

  }

}
