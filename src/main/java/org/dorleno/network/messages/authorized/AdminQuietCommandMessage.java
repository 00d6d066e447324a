/*
 * Same single-string payload as AdminCommandMessage under protocol id 5662. reset, serialize and
 * deserialize only delegate to the parent.
 */
package org.dorleno.network.messages.authorized;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

public class AdminQuietCommandMessage extends AdminCommandMessage  implements INetworkMessage {
	    public final static int protocolId = 5662;
        
        /**
         * Passes its own protocolId because the parent's no-argument constructor would use id 76.
         */
        public AdminQuietCommandMessage()
        {
            super(protocolId);
        }
        
        public AdminQuietCommandMessage(String content)
        {
            super(protocolId, content);
        }

        public void reset()
        {
            super.reset();
        }

        public void serialize(DataOutput output) throws IOException
        {
            super.serialize(output);
        }

        public void deserialize(DataInput input) throws IOException
        {
            super.deserialize(input);
        }
}
