/*
 * Message 6127 carrying three string lists, written in the order aliases, arguments, descriptions.
 * Each list is an unsigned short count followed by writeUTF strings. deserialize appends to the
 * current lists, so it needs the empty mutable lists supplied by reset or the no-argument
 * constructor.
 */
package org.dorleno.network.messages.authorized;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ConsoleCommandsListMessage extends NetworkMessage  implements INetworkMessage{

	public List<String> aliases = null;
	
	public List<String> arguments = null;
	
	public List<String> descriptions = null;
	
    public final static int protocolId = 6127;
    
    public ConsoleCommandsListMessage() {
    	super(protocolId);
        this.aliases = new ArrayList<String>();
        this.arguments = new ArrayList<String>();
        this.descriptions = new ArrayList<String>();
    }
    
    /**
     * The given lists are stored as passed, and serialize needs all three to be non-null.
     */
    public ConsoleCommandsListMessage(List<String> aliases, List<String> arguments, List<String> descriptions) {
    	super(protocolId);
    	this.aliases = aliases;
        this.arguments = arguments;
        this.descriptions = descriptions;
    }
    
    /**
     * Fresh lists, so that a later deserialize does not append to earlier content.
     */
    public void reset() {
        this.aliases = new ArrayList<String>();
        this.arguments = new ArrayList<String>();
        this.descriptions = new ArrayList<String>();
    }
    
    public void serialize(DataOutput out) throws IOException {
       // Each count is written as 16 bits and read back unsigned, so it ranges from 0 to 65535.
       // For example, 3 aliases give bytes 00 03 before the three strings.
       out.writeShort(this.aliases.size());
       for (int i = 0; i < this.aliases.size(); i++) {
    	   out.writeUTF(this.aliases.get(i));
       }
        out.writeShort(this.arguments.size());
        for (int i = 0; i < this.arguments.size(); i++) {
     	   out.writeUTF(this.arguments.get(i));
        }
         out.writeShort(this.descriptions.size());
         for (int i = 0; i < this.descriptions.size(); i++){
      	   out.writeUTF(this.descriptions.get(i));
         }
    }
    
    /**
     * Strings carry no tags, so reads must follow the write order exactly. The three counts are
     * independent and may differ.
     */
    public void deserialize(DataInput in) throws IOException {
    	String alias = null;
    	String argument = null;
    	String description = null;
        // Read unsigned, so a count written as 40000 comes back as 40000 rather than negative.
        int aliasesCount = in.readUnsignedShort();
        for(int i = 0 ; i < aliasesCount ; i++){
            alias = in.readUTF();
            this.aliases.add(alias);
        }
        int argumentCount = in.readUnsignedShort();
        for(int i = 0 ; i < argumentCount ; i++){
            argument = in.readUTF();
            this.arguments.add(argument);
        }
        int descriptionsCount = in.readUnsignedShort();
        for(int i = 0 ; i < descriptionsCount ; i++){
            description = in.readUTF();
            this.descriptions.add(description);
        }
    }
}
