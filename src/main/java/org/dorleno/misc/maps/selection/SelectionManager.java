/*
 * Keeps one manager per character id, each mapping a selection name, such as the range,
 * line-of-sight or target constants, to a Selection. addSelection replaces any selection stored
 * under the same name. When it is given a real cell id, it recomputes that selection's cells at
 * once. update asks the selection's zone for the cells around a center cell and stores them, and
 * isInside checks a cell against that stored list. A name with no selection makes update do
 * nothing and isInside return false.
 */
package org.dorleno.misc.maps.selection;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SelectionManager
{
	  public static final String SELECTION_RANGE = "SpellCastRange";
	  public static final String SELECTION_LOS = "SpellCastLos";
	  public static final String SELECTION_TARGET = "SpellCastTarget";
	  public static final String FORBIDDEN_CURSOR_NAME = "SpellCastForbiddenCusror";
	  public static final int MAP_CELLS_COUNT = 560;
	  private final Logger logger = Logger.getLogger(getClass());
	  /**
	   * Reached only through the synchronized getInstance, so concurrent first requests for one id
	   * share a single manager; entries are never removed here.
	   */
	  private static final Map<Integer, SelectionManager> instances = new HashMap<Integer, SelectionManager>();
	  Map<String, Selection> _aSelection;
	  
	  public static synchronized SelectionManager getInstance(int persoId)
	  {
	    SelectionManager manager = instances.get(Integer.valueOf(persoId));
	    if (manager == null)
	    {
	      manager = new SelectionManager();
	      instances.put(Integer.valueOf(persoId), manager);
	    }
	    return manager;
	  }
	  
	  private SelectionManager()
	  {
	    init();
	  }
	  
	  public void init()
	  {
	    _aSelection = new HashMap<String, Selection>();
	  }
	  
	  public void addSelection(Selection selection, String type)
	  {
	    addSelection(selection, type, 561);
	  }
	  
	  /**
	   * 561 is above MAP_CELLS_COUNT and acts as "no center": the selection is stored with
	   * whatever cells it already had; any other id, e.g. 300, runs update(type, 300) right after
	   * the put.
	   */
	  public void addSelection(Selection selection, String type, int cellId)
	  {
	    if (_aSelection.get(type) != null) {
	      _aSelection.remove(type);
	    }
	    _aSelection.put(type, selection);
	    if (cellId != 561) {
	      update(type, cellId);
	    }
	  }
	  
	  public Selection getSelection(String type)
	  {
	    return _aSelection.get(type);
	  }
	  
	  public void update(String type)
	  {
	    update(type, 0);
	  }
	  
	  /**
	   * Replaces the selection's whole cell list with the zone's cells around cellId; without a
	   * zone the old list stays.
	   */
	  public void update(String type, int cellId)
	  {
	    Selection selection = getSelection(type);
	    if (selection == null) {
	      return;
	    }
	    if (selection.zone != null)
	    {
	      List<Integer> newCells = selection.zone.getCells(cellId);
	      selection.setCells(newCells);
	    }
	    else
	    {
	      logger.error("No zone set for selection [" + type + "]");
	    }
	  }
	  
	  public boolean isInside(int cellId, String name)
	  {
	    Selection selection = getSelection(name);
	    if (selection == null) {
	      return false;
	    }
	    return selection.isInside(cellId).booleanValue();
	  }
	  
	  /**
	   * Returns the cells absent from cells2del, keeping their order and duplicates; e.g. [1, 2,
	   * 3, 2] minus [2] gives [1, 3]. Each check is a linear indexOf.
	   */
	  List<Integer> diff(List<Integer> cells2del, List<Integer> cells)
	  {
	    List<Integer> result = new LinkedList<Integer>();
	    for (Integer cell : cells) {
	      if (-1 != cells2del.indexOf(cell)) {
	        continue;
	      }
	      result.add(cell);
	    }
	    return result;
	  }
}
