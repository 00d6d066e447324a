/*
 * A message that packs itself into and unpacks itself from binary data streams, both taking a
 * persoId.
 */
package org.dorleno.network.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface INetworkMessage extends IdentifiedMessage{
	public void pack(int persoId, DataOutput out) throws IOException;
	public void unpack(DataInput in, int persoId) throws IOException;
	public boolean isInitialized();
}
