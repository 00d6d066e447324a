/*
 * Reads one map layer: an int id, a short cell count, then that many Cell records, each parsing
 * its own elements from the same reader and keeping this layer as its parent.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Layer {
    private DofusMap parentMap;
    public List<Cell> CELLS = new ArrayList<Cell>();
    public int CELLS_COUNT;
    /**
     * Fixed layer kind codes, ground 0, additional ground 1 and decor 2; as instance fields they
     * need a Layer to be read.
     */
    public final int LAYER_ADDITIONAL_GROUND = 1;
    public final int LAYER_DECOR = 2;
    public final int LAYER_GROUND = 0;
    public int LAYER_ID;
    /**
     * The constructor never reads it, so it stays 0 until setREF_CELL is called.
     */
    public int REF_CELL;
    public Layer(DofusMap map, DataInput reader) throws IOException {
        parentMap = map;
        LAYER_ID = reader.readInt();
        // The count is kept after the loop; setCELLS and setCELLS_COUNT do not update each other.
        CELLS_COUNT = reader.readShort();
        for (int i = 0; i < CELLS_COUNT; i++) {
            Cell item = new Cell(this, reader);
            CELLS.add(item);
        }
    }

    public DofusMap getParentMap() {
        return parentMap;
    }

    public void setParentMap(DofusMap parentMap) {
        this.parentMap = parentMap;
    }

    public List<Cell> getCELLS() {
        return CELLS;
    }

    public void setCELLS(List<Cell> cELLS) {
        CELLS = cELLS;
    }

    public int getCELLS_COUNT() {
        return CELLS_COUNT;
    }

    public void setCELLS_COUNT(int cELLS_COUNT) {
        CELLS_COUNT = cELLS_COUNT;
    }

    public int getLAYER_ID() {
        return LAYER_ID;
    }

    public void setLAYER_ID(int lAYER_ID) {
        LAYER_ID = lAYER_ID;
    }

    public int getREF_CELL() {
        return REF_CELL;
    }

    public void setREF_CELL(int rEF_CELL) {
        REF_CELL = rEF_CELL;
    }

    public int getLAYER_ADDITIONAL_GROUND() {
        return LAYER_ADDITIONAL_GROUND;
    }

    public int getLAYER_DECOR() {
        return LAYER_DECOR;
    }

    public int getLAYER_GROUND() {
        return LAYER_GROUND;
    }
}
