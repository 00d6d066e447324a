/*
 * Mutable pair of a zone size and a shape code, exposed through IZoneShape; each setter stores its
 * value unchanged.
 */
package org.dorleno.util.display.spellZone;

public class ZoneEffect implements IZoneShape {
    private int zoneSize;
    private int zoneShape;

    /**
     * Size comes before shape, and both are ints, so swapped arguments still compile.
     */
    public ZoneEffect(int zoneSize, int zoneShape) {
        this.zoneSize = zoneSize;
        this.zoneShape = zoneShape;
    }

    @Override
    public int getZoneSize() {
        return zoneSize;
    }

    @Override
    public void setZoneSize(int zoneSize) {
        this.zoneSize = zoneSize;
    }

    @Override
    public int getZoneShape() {
        return zoneShape;
    }

    @Override
    public void setZoneShape(int zoneShape) {
        this.zoneShape = zoneShape;
    }
}
