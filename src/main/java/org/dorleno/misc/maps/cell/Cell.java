/*
 * Reads one cell of a layer: a short ID, a short element count, then that many elements, each
 * introduced by a type byte that BasicElement dispatches on. Every element gets this cell as its
 * owner.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Cell {
    private Layer Layer;
    private short ID;
    private short ELEMENTS_COUNT;
    private List<BasicElement> ELEMENTS;
        
    public Cell(Layer layer, DataInput reader) throws IOException
    {
        Layer = layer;
        ID = reader.readShort();
        ELEMENTS_COUNT = reader.readShort();
        // The count serves as initial capacity and loop bound; afterwards the count and list
        // setters change each value independently, so a caller must keep them in step.
        ELEMENTS = new ArrayList<BasicElement>(ELEMENTS_COUNT);
        for (int i = 0; i < ELEMENTS_COUNT; i++)
        {
            BasicElement item = BasicElement.getElementFromType(reader.readByte(), this, reader);
            ELEMENTS.add(item);
        }
    }
    
    public Layer getLayer() {
        return Layer;
    }
    public void setLayer(Layer layer) {
        Layer = layer;
    }
    public short getID() {
        return ID;
    }
    public void setID(short iD) {
        ID = iD;
    }
    public short getELEMENTS_COUNT() {
        return ELEMENTS_COUNT;
    }
    public void setELEMENTS_COUNT(short eLEMENTS_COUNT) {
        ELEMENTS_COUNT = eLEMENTS_COUNT;
    }
    public List<BasicElement> getELEMENTS() {
        return ELEMENTS;
    }
    public void setELEMENTS(List<BasicElement> eLEMENTS) {
        ELEMENTS = eLEMENTS;
    }
}
