/*
 * Reads one map fixture as a fixed 18-byte block: an int id, short x and y offsets, short rotation
 * and x and y scales, three signed colour multiplier bytes and an alpha byte. It keeps a reference
 * to the map that read it, and a hue value derived once from the three multipliers; the remaining
 * members only get and set fields.
 */
package org.dorleno.misc.maps.cell;

import java.awt.Point;
import java.io.DataInput;
import java.io.IOException;

public class Fixture {
    /**
     * Created empty so the constructor can fill x and y in place; getOFFSET returns this same
     * mutable Point, so changes a caller makes to it reach the fixture.
     */
    private Point OFFSET = new Point();
    private DofusMap ParentMap;
    private int FIXTURE_ID;
    private short ROTATION;
    private short X_SCALE;
    private short Y_SCALE;
    private byte RED_MULTIPLIER;
    private byte GREEN_MULTIPLIER;
    private byte BLUE_MULTIPLIER;
    private int HUE;
    private byte ALPHA;

    public Fixture(DofusMap map, DataInput reader) throws IOException {
        ParentMap = map;
        FIXTURE_ID = reader.readInt();
        OFFSET.x = reader.readShort();
        OFFSET.y = reader.readShort();
        ROTATION = reader.readShort();
        X_SCALE = reader.readShort();
        Y_SCALE = reader.readShort();
        RED_MULTIPLIER = reader.readByte();
        GREEN_MULTIPLIER = reader.readByte();
        BLUE_MULTIPLIER = reader.readByte();
        // Each byte is sign-extended before the OR, so multipliers 1, 2 and 4 give 7 while any -1
        // among them makes the result -1; this must follow the three reads above.
        HUE = RED_MULTIPLIER | GREEN_MULTIPLIER | BLUE_MULTIPLIER;
        ALPHA = reader.readByte();
    }

    public Point getOFFSET() {
        return OFFSET;
    }

    public void setOFFSET(Point oFFSET) {
        OFFSET = oFFSET;
    }

    public DofusMap getParentMap() {
        return ParentMap;
    }

    public void setParentMap(DofusMap parentMap) {
        ParentMap = parentMap;
    }

    public int getFIXTURE_ID() {
        return FIXTURE_ID;
    }

    public void setFIXTURE_ID(int fIXTURE_ID) {
        FIXTURE_ID = fIXTURE_ID;
    }

    public short getROTATION() {
        return ROTATION;
    }

    public void setROTATION(short rOTATION) {
        ROTATION = rOTATION;
    }

    public short getX_SCALE() {
        return X_SCALE;
    }

    public void setX_SCALE(short x_SCALE) {
        X_SCALE = x_SCALE;
    }

    public short getY_SCALE() {
        return Y_SCALE;
    }

    public void setY_SCALE(short y_SCALE) {
        Y_SCALE = y_SCALE;
    }

    public byte getRED_MULTIPLIER() {
        return RED_MULTIPLIER;
    }

    public void setRED_MULTIPLIER(byte rED_MULTIPLIER) {
        RED_MULTIPLIER = rED_MULTIPLIER;
    }

    public byte getGREEN_MULTIPLIER() {
        return GREEN_MULTIPLIER;
    }

    public void setGREEN_MULTIPLIER(byte gREEN_MULTIPLIER) {
        GREEN_MULTIPLIER = gREEN_MULTIPLIER;
    }

    public byte getBLUE_MULTIPLIER() {
        return BLUE_MULTIPLIER;
    }

    public void setBLUE_MULTIPLIER(byte bLUE_MULTIPLIER) {
        BLUE_MULTIPLIER = bLUE_MULTIPLIER;
    }

    public int getHUE() {
        return HUE;
    }

    /**
     * HUE is derived only in the constructor; the multiplier setters never recompute it, and
     * setting it changes no multiplier.
     */
    public void setHUE(int hUE) {
        HUE = hUE;
    }

    public byte getALPHA() {
        return ALPHA;
    }

    public void setALPHA(byte aLPHA) {
        ALPHA = aLPHA;
    }
}
