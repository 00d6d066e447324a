/*
 * Extends the packed map point with an outdoor x and y. These come from the caller, or else from
 * the MapPosition entry for the map id, or else from the point's own decoded x and y.
 */
package org.dorleno.internalDatacenter.world;

import com.bratenor.dofus.datacenter.world.MapPosition;

public class WorldPointWrapper extends WorldPoint {
    public int outdoorMapId;
    @SuppressWarnings("unused")
	private int outdoorX;
    @SuppressWarnings("unused")
	private int outdoorY;

    /**
     * Always takes the lookup path, because setOutdoor is false.
     */
    public WorldPointWrapper(int mapId) {
    	this(mapId, false, 0, 0);
    }
    
    public WorldPointWrapper(int mapId, boolean setOutdoor, int outdoorX, int outdoorY)
    {
        super();
        setMapId(mapId);
        setFromMapId();
        if(setOutdoor)
        {
        	this.outdoorX = outdoorX;
        	this.outdoorY = outdoorY;
        }
        else
        {
        	MapPosition mapPosition = MapPosition.getMapPositionById(mapId);
        	// A null result means there is no position entry for this id, so the decoded map
        	// coordinates serve as the outdoor ones.
        	if(mapPosition == null) {
        		this.outdoorX = getX();
        		this.outdoorY = getY();
        	} else {
        		this.outdoorX = mapPosition.posX;
        		this.outdoorY = mapPosition.posY;
        	}
        }
    }

	/**
	 * @return the outdoorX
	 */
	public int getOutdoorX() {
		return outdoorX;
	}

	/**
	 * @param outdoorX the outdoorX to set
	 */
	public void setOutdoorX(int outdoorX) {
		this.outdoorX = outdoorX;
	}

	/**
	 * @return the outdoorY
	 */
	public int getOutdoorY() {
		return outdoorY;
	}

	/**
	 * @param outdoorY the outdoorY to set
	 */
	public void setOutdoorY(int outdoorY) {
		this.outdoorY = outdoorY;
	}
	
	/**
	 * Sets both outdoor values together; the packed map id and the inherited coordinates stay
	 * unchanged.
	 */
	public void setOutdoorCoords(final int x, final int y) {
		this.outdoorX = x;
		this.outdoorY = y;
	}
}
