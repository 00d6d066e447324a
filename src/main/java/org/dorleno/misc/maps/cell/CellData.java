/*
 * Holds one cell's floor level and a byte of movement and sight bit flags, read from and written
 * to a stream in the same byte layout.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CellData {
    public int mapChangeData;
    public int speed;
    private int losMov;
    private int floor;

    public CellData fromNetwork(DofusMap map, DataInput reader) throws IOException {
        // The signed floor byte is stored times ten, so byte 3 gives 30 and writes back as 30/10 =
        // 3; byte -128 gives -1280, which marks a record with no further bytes, leaving losMov,
        // speed and mapChangeData at 0.
        floor = reader.readByte() * 10;
        if (floor == -1280) return this;
        losMov = reader.readByte();
        speed = reader.readByte();
        mapChangeData = reader.readByte();
        return this;
    }

    public void toNetwork(DataOutput writer) throws IOException {
        writer.write((byte) (floor / 10));
        if (floor == -1280) return;
        writer.write((byte) losMov);
        writer.write((byte) speed);
        writer.write((byte) mapChangeData);
    }

    /**
     * Bits of losMov: 0 movable, 1 line of sight, 2 blocked in fight, 3 red, 4 blue, 5 farm, 6
     * visible.
     */
    public Boolean isLos() {
        if (((losMov & 2) >> 1) == 1) return true;
        else return false;
    }

    public Boolean isMov() {
        // Example: losMov 33 has bits 0 and 5 set, so the cell is marked movable yet isMov returns
        // false because it is a farm cell.
        if (((losMov & 1) == 1) && !isNonWalkableDuringFight() && !isFarmCell()) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isNonWalkableDuringFight() {
        if (((losMov & 4) >> 2) == 1) return true;
        else return false;
    }

    public Boolean isRed() {
        if (((losMov & 8) >> 3) == 1) return true;
        else return false;
    }

    public Boolean isBlue() {
        if (((losMov & 16) >> 4) == 1) return true;
        else return false;
    }

    public Boolean isFarmCell() {
        if (((losMov & 32) >> 5) == 1) return true;
        else return false;
    }

    public Boolean isVisible() {
        if (((losMov & 64) >> 6) == 1) return true;
        else return false;
    }

    public int getFloor() {
        return floor;
    }
}
