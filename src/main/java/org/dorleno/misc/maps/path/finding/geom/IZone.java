/*
 * Contract for area shapes. Given a centre cell id, getCells lists the covered cell ids, shaped by
 * the radius, minimum radius and direction.
 */
package org.dorleno.misc.maps.path.finding.geom;

import java.util.List;

public interface IZone {

	/**
	 * 
	 * Récupère la surface en case d'une zone
	 */
	Integer getSurface();
	
	public void setMinRadius(int minRadius);
	public int getMinRadius();
	public void setDirection(int direction);
	public int getDirection();
	public int getRadius();	
	public void setRadius(int radius);
	List<Integer> getCells(int cellId);
}
