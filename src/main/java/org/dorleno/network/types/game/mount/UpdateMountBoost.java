/*
 * Carries one boost-type code as a network type with protocol id 356, encoding it as a single
 * byte. Subclasses extend the payload by running serialize and deserialize here first and then
 * appending their own fields.
 */
package org.dorleno.network.types.game.mount;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class UpdateMountBoost extends NetworkType {

    public UpdateMountBoost() {
        super(UpdateMountBoost.protocolId);
    }

    /**
     * Lets subclasses register under their own protocol id while keeping this field layout.
     */
    protected UpdateMountBoost(int typeId) {
        super(typeId);
    }

    protected UpdateMountBoost(int typeId, int type) {
        super(typeId);
        this.type = type;
    }

    public int type = 0;
    public static final int protocolId = 356;

    @Override
    public void reset() {
        type = 0;
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        // writeByte keeps only the low 8 bits and readByte sign-extends, so type round-trips only
        // within -128..127; 200 comes back as -56.
        output.writeByte(this.type);
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        this.type = input.readByte();
    }
}
