package org.dorleno.logic.game.common.misc;

/**
 * The kamas one character carries.
 */
public class Inventory {

	/**
	 * Zero until an inventory message sets it.
	 */
	private int kamas;

	/**
	 * One inventory belongs to one character.
	 */
	public Inventory(int persoId) {
	}

	public int getKamas() {
		return kamas;
	}

	public void setKamas(int kamas) {
		this.kamas = kamas;
	}
}
