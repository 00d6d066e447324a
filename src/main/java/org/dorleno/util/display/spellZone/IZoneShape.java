/*
 * Read and write access to an effect zone's size and shape.
 */
package org.dorleno.util.display.spellZone;

public interface IZoneShape {

    int getZoneSize();
    void setZoneSize(int zoneSize);
    void setZoneShape(int zoneShape);
    int getZoneShape();
}
