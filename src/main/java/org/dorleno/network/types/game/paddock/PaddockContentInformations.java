/*
 * Extends PaddockInformations with a map id and a list of MountInformationsForPaddock under
 * protocol id 183. serialize writes the parent fields, the map id, a 16-bit count and then each
 * mount in list order. deserialize reads the same sequence back and builds one new mount object
 * for each counted entry.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaddockContentInformations extends PaddockInformations {

    public int mapId = 0;
    /**
     * The full constructor stores the caller's list reference as given; the default constructor
     * and reset each supply a new empty ArrayList.
     */
    public List<MountInformationsForPaddock> mountsInformations = null;
    public static final int protocolId = 183;

    public PaddockContentInformations() {
        super(PaddockContentInformations.protocolId);
        mountsInformations = new ArrayList<MountInformationsForPaddock>();
    }

    public PaddockContentInformations(final int maxOutdoorMount, final int maxItems, final int mapId, final List<MountInformationsForPaddock> mountsInformations) {

        super(PaddockContentInformations.protocolId, maxOutdoorMount, maxItems);
        this.mapId = mapId;
        this.mountsInformations = mountsInformations;
    }

    @Override
    public void reset() {
        super.reset();
        mapId = 0;
        mountsInformations = new ArrayList<MountInformationsForPaddock>();
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        output.writeInt(this.mapId);
        // writeShort keeps the low 16 bits and the reader uses readUnsignedShort, so counts from 0
        // to 65535 round-trip; an empty list writes just 00 00.
        output.writeShort(this.mountsInformations.size());
        for (int cpt = 0; cpt < this.mountsInformations.size(); cpt++) {
            this.mountsInformations.get(cpt).serialize(output);
        }
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        MountInformationsForPaddock mountInformations = null;
        super.deserialize(input);
        this.mapId = input.readInt();
        // Entries are appended to whatever list the field already holds, so read into a fresh
        // instance or call reset first to start from an empty list.
        final int count = input.readUnsignedShort();
        for (int cpt = 0; cpt < count; cpt++) {
            // Building a new object for each entry keeps every list element independent.
            mountInformations = new MountInformationsForPaddock();
            mountInformations.deserialize(input);
            this.mountsInformations.add(mountInformations);
        }
    }
}
