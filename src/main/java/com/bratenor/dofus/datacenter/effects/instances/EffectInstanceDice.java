/*
 * Adds an effect's zone size and zone shape code, with getters; the inherited clone copies both
 * fields too.
 */
package com.bratenor.dofus.datacenter.effects.instances;

import com.bratenor.dofus.datacenter.effects.EffectInstance;

/**
 * An effect with the zone it covers.
 */
public class EffectInstanceDice extends EffectInstance
{

    public int zoneSize;
    public int zoneShape;

    public int getZoneSize()
    {
        return zoneSize;
    }

    public int getZoneShape()
    {
        return zoneShape;
    }

}
