/*
 * Holds a model id and two strings, name and ownerName, under protocol id 184. They are written
 * and read in one fixed order: an int, then two length-prefixed strings.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class MountInformationsForPaddock extends NetworkType {

    public int modelId = 0;
    /**
     * Stays null until the full constructor, deserialize or reset sets it; serialize needs both
     * strings non-null, because writeUTF dereferences them.
     */
    public String name = null;
    public String ownerName = null;
    public static final int protocolId = 184;

    public MountInformationsForPaddock() {
        super(MountInformationsForPaddock.protocolId);
    }

    public MountInformationsForPaddock(int modelId, String name, String ownerName) {
        super(MountInformationsForPaddock.protocolId);
        this.modelId = modelId;
        this.name = name;
        this.ownerName = ownerName;
    }

    @Override
    public void reset() {
        modelId = 0;
        // Empty strings rather than null let a reset instance be serialized at once.
        name = "";
        ownerName = "";
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        output.writeInt(this.modelId);
        // writeUTF writes a 2-byte length and then modified UTF-8, so each string is limited to
        // 65535 encoded bytes.
        output.writeUTF(this.name);
        output.writeUTF(this.ownerName);
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        this.modelId = input.readInt();
        this.name = input.readUTF();
        this.ownerName = input.readUTF();
    }
}
