package org.dorleno.util.display.spellZone;

import java.util.List;

/**
 * Simple interface used to get effect zone from some entities regardless to how it works
 *
 */
public interface ICellZoneProvider {
    int getMinimalRange();

    int getMaximalRange();

    boolean isCastZoneInLine();

    /**
     * Each entry gives a zone size together with a shape code.
     */
    List<IZoneShape> getSpellZoneEffects();
}
