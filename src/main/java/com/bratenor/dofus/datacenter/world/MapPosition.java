/*
 * Registers the "MapPositions" module when the class initialises, which getMapPositionById
 * triggers first, then returns the stored record cast to MapPosition.
 */
package com.bratenor.dofus.datacenter.world;

import org.dorleno.configuration.GameDataFileAccessor;

/**
 * World coordinates of a map, keyed by map id.
 */
public class MapPosition
{

    public int id;
    public int posX;
    public int posY;
    private static final String MODULE = "MapPositions";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, MapPosition.class);
    }

    public static MapPosition getMapPositionById(int id)
    {
        return (MapPosition)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
