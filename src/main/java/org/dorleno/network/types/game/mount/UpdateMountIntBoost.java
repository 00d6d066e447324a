/*
 * Adds a 4-byte integer value to UpdateMountBoost under protocol id 357, so the wire form is the
 * parent's type byte followed by this value.
 */
package org.dorleno.network.types.game.mount;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UpdateMountIntBoost extends UpdateMountBoost {

    public UpdateMountIntBoost() {
        super(UpdateMountIntBoost.protocolId);
    }

    public UpdateMountIntBoost(int type, int value) {
        // The parent keeps the boost type; this class keeps its value.
        super(UpdateMountIntBoost.protocolId, type);
        this.value = value;
    }

    public int value = 0;
    public static final int protocolId = 357;

    @Override
    public void reset() {
        super.reset();
        value = 0;
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        // The parent goes first and deserialize mirrors that order; type 3 with value 10 is
        // written as bytes 03 00 00 00 0A, since writeInt is big-endian.
        super.serialize(output);
        output.writeInt(this.value);
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        this.value = input.readInt();
    }
}
