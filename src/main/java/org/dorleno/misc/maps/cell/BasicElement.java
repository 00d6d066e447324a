/*
 * Turns a type byte read from a map stream into the matching cell element subclass, which then
 * reads its own body from the same reader; each element keeps a back-reference to the Cell that
 * owns it.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.IOException;

public class BasicElement {
    private Cell Cell;

    public BasicElement(Cell cell)
    {
        setCell(cell);
    }
    
    /**
     * The caller has already read the type byte, so the reader must sit at the start of the
     * element body when this is called.
     */
    public static BasicElement getElementFromType(byte type, Cell cell, DataInput reader) throws IOException
    {
        ElementTypesEnum typeEnum = ElementTypesEnum.fromInt(type);
        // fromInt returns null for an unknown id, and a switch on a null enum throws
        // NullPointerException, so this check raises the readable error first.
        if (typeEnum == null)
            throw new RuntimeException("Element inconnu ID : " + type + " CellID : " + cell.getID());
        switch (typeEnum)
        {
        case GRAPHICAL:
            return new GraphicalElement(cell, reader);
        case SOUND:
            return new SoundElement(cell, reader);
        default:
            throw new RuntimeException("Element inconnu ID : " + type + " CellID : " + cell.getID());
        }       
    }
    
    public void setCell(Cell cell)
    {
        this.Cell = cell;
    }
    
    public Cell getCell()
    {
        return Cell;
    }
       
    public static enum ElementTypesEnum
    {
        GRAPHICAL(2),
        SOUND(33);
        
        final int value;
        
        ElementTypesEnum(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        public static ElementTypesEnum fromInt(int value)
        {
            for(ElementTypesEnum v : values())
                if (v.value == value) return v;
            return null;
        }
    }
}
