/*
 * Reads a sound element body after its type byte, in an order unlike the field list: sound id int,
 * base volume short, two distance ints, then minimum and maximum loop delays as shorts, 18 bytes
 * in all.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.IOException;

public class SoundElement extends BasicElement {
    public int BASE_VOLUME, FULL_VOLUMEDISTANCE, MAX_DELAY_BETWEENLOOPS, MIN_DELAY_BETWEENLOOPS,
            NULL_VOLUMEDISTANCE, SOUND_ID;

    public SoundElement(Cell cell, DataInput reader) throws IOException {
        super(cell);
        SOUND_ID = reader.readInt();
        BASE_VOLUME = reader.readShort();
        FULL_VOLUMEDISTANCE = reader.readInt();
        NULL_VOLUMEDISTANCE = reader.readInt();
        MIN_DELAY_BETWEENLOOPS = reader.readShort();
        MAX_DELAY_BETWEENLOOPS = reader.readShort();
    }
}
