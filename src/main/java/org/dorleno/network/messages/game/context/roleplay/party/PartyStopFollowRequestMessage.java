/*
 * A request with protocol id 5574 that names no member to stop following; its reset, serialize and
 * deserialize all do nothing.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PartyStopFollowRequestMessage extends NetworkMessage implements INetworkMessage {
  public static final int protocolId = 5574;

public PartyStopFollowRequestMessage() {
	super(protocolId);
}

  public void reset() {
  }

  /**
   * Zero-byte payload; deserialize mirrors it by reading nothing.
   */
  public void serialize(DataOutput output) throws IOException {
  }

  public void deserialize(DataInput input) throws IOException {
  }
}
