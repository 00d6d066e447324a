/*
 * Holds the state that zone shapes share: an inner and an outer radius, a direction, and the map
 * provider that a subclass reads through getDataMapProvider. The radii and the direction can
 * change through their setters, but the provider is fixed when the zone is built.
 */
package org.dorleno.misc.maps.path.finding.geom;

import org.dorleno.misc.maps.DataMapProvider;

/**
 * The radii, direction and map of a zone; its shape gives the cells.
 */
public abstract class AbstractZone implements IZone {

	private int minRadius;
	private int radius;
	/**
	 * The constructor does not set this, so it stays 0 until setDirection is called.
	 */
	private int direction;
	private final DataMapProvider dataMapProvider;

	public AbstractZone(int minRadius, int radius, DataMapProvider dataMapProvider) {
		this.minRadius = minRadius;
		this.radius = radius;
		this.dataMapProvider = dataMapProvider;
	}

	public DataMapProvider getDataMapProvider() {
		return dataMapProvider;
	}

	@Override
	public void setMinRadius(int minRadius) {
		this.minRadius = minRadius;
	}

	@Override
	public int getMinRadius() {
		return minRadius;
	}

	@Override
	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public int getDirection() {
		return direction;
	}

	@Override
	public int getRadius() {
		return radius;
	}

	@Override
	public void setRadius(int radius) {
		this.radius = radius;
	}
}
