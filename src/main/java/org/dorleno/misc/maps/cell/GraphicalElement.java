/*
 * Reads a graphical element body after its type byte: element id, hue and shadow colour triples, a
 * byte offset, altitude, an int identifier and two dropped bytes, then derives a final tint from
 * hue plus shadow.
 */
package org.dorleno.misc.maps.cell;

import java.awt.Point;
import java.io.DataInput;
import java.io.IOException;

public class GraphicalElement extends BasicElement {
    private Point OFFSET = new Point();
    private short ELEMENT_ID;
    private ColorMultiplicator HUE;
    private ColorMultiplicator SHADOW;
    private byte ALTITUDE;
    private int IDENTIFIER;
    private ColorMultiplicator FINAL_TEINT;

    public GraphicalElement(Cell cell, DataInput reader) throws IOException {
        super(cell);
        ELEMENT_ID = reader.readShort();
        // Java evaluates arguments left to right, so the three bytes fill red, green and blue in
        // stream order.
        HUE = new ColorMultiplicator(reader.readByte(), reader.readByte(), reader.readByte(), false);
            SHADOW = new ColorMultiplicator(reader.readByte(), reader.readByte(), reader.readByte(), false);
        OFFSET.x = reader.readByte();
        OFFSET.y = reader.readByte();
        ALTITUDE = reader.readByte();
        IDENTIFIER = reader.readInt();
        // These two bytes are read only to advance the stream to the next element; their values
        // are discarded.
        reader.readByte();
        reader.readByte();
        CalculateFinalTeint();
    }
        
    private void CalculateFinalTeint()
    {
        int red = HUE.RED + SHADOW.RED;
        int green = HUE.GREEN + SHADOW.GREEN;
        int blue = HUE.BLUE + SHADOW.BLUE;
        // Each channel sum is shifted by 128, doubled and clamped to 0..512: hue red 10 plus
        // shadow red -20 gives -10, then 118 * 2 = 236. The true flag keeps the tint from ever
        // counting as neutral in Multiply.
        red = ColorMultiplicator.Clamp((red + 128) * 2, 0, 512);
        green = ColorMultiplicator.Clamp((green + 128) * 2, 0, 512);
        blue = ColorMultiplicator.Clamp((blue + 128) * 2, 0, 512);
        FINAL_TEINT = new ColorMultiplicator(red, green, blue, true);
    }

    public Point getOFFSET() {
        return OFFSET;
    }

    public short getELEMENT_ID() {
        return ELEMENT_ID;
    }

    public ColorMultiplicator getHUE() {
        return HUE;
    }

    public ColorMultiplicator getSHADOW() {
        return SHADOW;
    }

    public byte getALTITUDE() {
        return ALTITUDE;
    }

    public int getIDENTIFIER() {
        return IDENTIFIER;
    }

    public ColorMultiplicator getFINAL_TEINT() {
        return FINAL_TEINT;
    }
}
