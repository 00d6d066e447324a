/*
 * Adds a guild id to the PaddockBuyableInformations data under protocol id 133. A negative guild
 * id is rejected both when writing and when reading.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PaddockAbandonnedInformations extends PaddockBuyableInformations {

    public int guildId = 0;
    public static final int protocolId = 133;

    public PaddockAbandonnedInformations() {
        // Delegates to the protected one-argument constructor, so the parent is built with this
        // class's protocol id.
        this(PaddockAbandonnedInformations.protocolId);
    }

    /**
     * Protected so that subclasses such as PaddockPrivateInformations can pass their own type id
     * together with the full field set.
     */
    protected PaddockAbandonnedInformations(int typeId, int maxOutdoorMount, int price, int locked, int guildId) {
        super(typeId, maxOutdoorMount, price, locked);
        this.guildId = guildId;
    }

    protected PaddockAbandonnedInformations(int typeId) {
        super(typeId);
    }

    @Override
    public void reset() {
        super.reset();
        guildId = 0;
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        // The parent fields are already on the output when this check runs. Error is not an
        // IOException, so callers catching only IOException will not handle it.
        if (guildId < 0) {
            throw new Error("Forbidden value (" + guildId + ") on element guildId.");
        }
        output.writeInt(this.guildId);
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        this.guildId = input.readInt();
        // The value is read before it is checked, so the input has already moved four bytes past
        // it when the Error is thrown.
        if (guildId < 0) {
            throw new Error("Forbidden value (" + guildId + ") on element of PaddockAbandonnedInformations.guildId.");
        }
    }
}
