/*
 * Keeps a map position in two forms that stay in step: a packed int map id, and a world number
 * with signed x and y. Each setter and add rewrites the other form at once. Each coordinate is
 * packed as an eight-bit magnitude plus a sign flag at 0x100. The y value fills the low nine bits,
 * the x value the nine above it, and the masked world number starts at bit 18. For example, world
 * 1 with x -3 and y 5 packs to 262144 + 259*512 + 5 = 394757.
 */
package org.dorleno.internalDatacenter.world;

import java.awt.Point;

public class WorldPoint {

	private int mapId;

	private int worldId;
	
	private int x;
	
	private int y;

	/**
	 * Upper limits that setFromCoords checks before packing; going over either one throws a
	 * RuntimeException.
	 */
	private static final int WORLD_ID_MAX = 8192;

	private static final int MAP_COORDS_MAX = 512;

	
	/**
	 * @return the mapId
	 */
	public int getMapId() {
		return mapId;
	}

	/**
	 * @param mapId the mapId to set
	 */
	public void setMapId(int mapId) {
		this.mapId = mapId;
		setFromMapId();
	}

	/**
	 * @return the worldId
	 */
	public int getWorldId() {
		return worldId;
	}

	/**
	 * @param worldId the worldId to set
	 */
	public void setWorldId(int worldId) {
		this.worldId = worldId;
		setFromCoords();
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(int x) {
		this.x = x;
		setFromCoords();
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(int y) {
		this.y = y;
		setFromCoords();
	}

	public void add(Point point) {
		x += point.x;
		y += point.y;
		setFromCoords();
	}

	protected void setFromMapId() {
        worldId = (mapId & 1073479680) >> 18;
        x = mapId >> 9 & 511;
        y = mapId & 511;
        // A set 0x100 bit marks a negative value whose magnitude is in the low eight bits, so 259
        // decodes to -3.
        if((x&0x100) == 0x100)
            x = -(x&0xFF);
        if((y&0x100) == 0x100)
            y = -(y&0xFF);
	}

	protected void setFromCoords() {
		if(x > MAP_COORDS_MAX || y > MAP_COORDS_MAX || worldId > WORLD_ID_MAX) {
			throw new RuntimeException("Coordinates or world identifier out of range.");
		}
		// Only the low 12 bits of the world number are packed.
		final int id = worldId & 0xFFF;
		int x = Math.abs(this.x) & 0xff;
		if(this.x < 0)
			x |= 0x100;
		int y = Math.abs(this.y) & 0xff;
		if(this.y < 0) {
			y |= 0x100;
		}
		mapId = (id << 18 | (x << 9 | y));   
	}
	
	public static WorldPoint fromMapId(final int id) {
		final WorldPoint worldPoint = new WorldPoint();
		worldPoint.mapId = id;
		worldPoint.setFromMapId();
		return worldPoint;
	}

	/**
	 * All three fields are assigned before a single encode, so the range check runs once, on the
	 * final values.
	 */
	public static WorldPoint fromCoords(final int id, final int x, final int y) {
		final WorldPoint worldPoint = new WorldPoint();
		worldPoint.worldId = id;
		worldPoint.x = x;
		worldPoint.y = y;
		worldPoint.setFromCoords();
		return worldPoint;
	}
}
