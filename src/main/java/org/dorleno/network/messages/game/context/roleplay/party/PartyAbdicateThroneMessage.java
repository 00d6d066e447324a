/*
 * Carries one player id under protocol id 6080, written and read as a big-endian four-byte int;
 * negative ids are rejected both before writing and after reading, while zero, the default left by
 * reset, passes.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PartyAbdicateThroneMessage extends NetworkMessage implements INetworkMessage {
  public int playerId = 0;
	
  /**
   * Handed to the NetworkMessage constructor by both constructors, so every instance carries this
   * id.
   */
  public static final int protocolId = 6080;

    public PartyAbdicateThroneMessage() {
        super(protocolId);
    }

    public PartyAbdicateThroneMessage(int playerId)
	   {
		super(protocolId);
      this.playerId = playerId;
		
	   }

  public void reset() {
    this.playerId = 0;

  }

  public void serialize(DataOutput output) throws IOException {
      // A negative id throws an Error, not an IOException, so a caller that catches only
      // IOException will not catch it; nothing is written in that case.
      if (this.playerId < 0) {
        throw new Error("Forbidden value (" + playerId + ") on element playerId.");
      }

      output.writeInt(this.playerId);

  }

  public void deserialize(DataInput input) throws IOException {
      this.playerId = input.readInt();

      // The check runs after the four bytes are consumed, so the field already holds the bad value
      // when the Error is thrown.
      if (this.playerId < 0) {
        throw new Error("Forbidden value (" + this.playerId + ") on element of PartyAbdicateThroneMessage.playerId.");
      }

  }

}
