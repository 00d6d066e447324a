/*
 * Holds a list of map cell ids, with an optional zone and map id, and answers whether a cell
 * belongs to the list. SelectionManager.update fills the list from the zone through setCells.
 * Until a list is set, isInside reports false for every cell. update and remove only log a warning
 * and leave the state as it is.
 */
package org.dorleno.misc.maps.selection;

import java.util.List;

import org.apache.log4j.Logger;
import org.dorleno.misc.maps.path.finding.geom.IZone;

public class Selection
{
	private Logger logger = Logger.getLogger(getClass());
	private List<Integer> cells;
	public int cellId;
	/**
	 * Public and assigned directly by callers; SelectionManager.update logs an error and leaves
	 * the cells unchanged while this is null.
	 */
	public IZone zone;
	int _mapId;
	
	public void setMapId(int mapId)
	  {
	    _mapId = mapId;
	  }
	  
	  public int getMapId()
	  {
	    return this._mapId;
	  }
	  
	  public void update()
	  {
	    // Logs a warning with an attached exception that records the caller's stack; nothing is
	    // thrown.
	    logger.warn("Appel d'une fonction non implémentée " + getClass() + ".update()", new RuntimeException("Debug trace"));
	  }
	  
	  public void remove(List<Integer> cells)
	  {
	    logger.warn("Appel d'une fonction non implémentée " + getClass() + ".remove()", new RuntimeException("Debug trace"));
	  }
	  
	  /**
	   * Logs every stored cell at debug level, then scans the list and compares unboxed values, so
	   * order and duplicates don't matter; e.g. cells [12, 40] with cellId 40 match on the second
	   * element and return true.
	   */
	  public Boolean isInside(int cellId)
	  {
	    if (cells == null) {
	      return Boolean.valueOf(false);
	    }
	    logger.debug("#########################################");
	    logger.debug("Cellule visée : " + cellId);
	    for (int cell : cells) {
	      logger.debug("Cellule dans la selection : " + cell);
	    }
	    logger.debug("#########################################");
	    for (int cpt = 0; cpt < cells.size(); cpt++) {
	      if (cells.get(cpt).intValue() == cellId)
	      {
	        logger.debug("La cellule (" + cellId + ") est à portée");
	        return Boolean.valueOf(true);
	      }
	    }
	    logger.debug("La cellule (" + cellId + ") n'est pas à portée");
	    return Boolean.valueOf(false);
	  }
	  
	  public List<Integer> getCells()
	  {
	    return cells;
	  }
	  
	  /**
	   * Keeps the caller's list itself, so later changes to that list change what isInside sees;
	   * passing null makes isInside return false.
	   */
	  public void setCells(List<Integer> cells)
	  {
	    this.cells = cells;
	  }
}
