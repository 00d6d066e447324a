/*
 * Holds one Inventory per character id in a static map and creates the manager, with a new
 * Inventory for that id, on the first lookup; setInventory replaces the inventory that every later
 * caller gets.
 */
package org.dorleno.logic.game.common.managers;

import java.util.HashMap;
import java.util.Map;

import org.dorleno.logic.game.common.misc.Inventory;

public class InventoryManager {
	private static Map<Integer, InventoryManager> instances = new HashMap<Integer, InventoryManager>();
	private Inventory inventory;
	private final int persoId;
	
	public static InventoryManager getInstance(int persoId) {
		// An absent id gets a new manager, so getInstance never returns null.
		if(instances.get(persoId) == null) instances.put(persoId, new InventoryManager(persoId));
		return instances.get(persoId);
	}
	private InventoryManager(int persoId) {
		this.persoId = persoId;
		this.inventory = new Inventory(persoId);
	}
	public Inventory getInventory() {
		return inventory;
	}
	public void setInventory(Inventory inventory) {
		this.inventory = inventory;
	}
}
