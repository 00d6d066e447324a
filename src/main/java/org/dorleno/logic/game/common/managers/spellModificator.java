/*
 * Gathers, for each modification type, the characteristic that canCastThisSpell collects for one
 * spell. Every field starts as a new CharacterBaseCharacteristic, so a type with no matching
 * modification still sums to its default parts without a null check.
 */
package org.dorleno.logic.game.common.managers;

import org.dorleno.network.types.game.character.characteristic.CharacterBaseCharacteristic;

class spellModificator
{
  public CharacterBaseCharacteristic apCost = null;
  public CharacterBaseCharacteristic castInterval = null;
  public CharacterBaseCharacteristic castIntervalSet = null;
  public CharacterBaseCharacteristic maxCastPerTarget = null;
  public CharacterBaseCharacteristic maxCastPerTurn = null;
  
  spellModificator()
  {
    this.apCost = new CharacterBaseCharacteristic();
    this.castInterval = new CharacterBaseCharacteristic();
    this.castIntervalSet = new CharacterBaseCharacteristic();
    this.maxCastPerTarget = new CharacterBaseCharacteristic();
    this.maxCastPerTurn = new CharacterBaseCharacteristic();
  }
  
  public int getTotalBonus(CharacterBaseCharacteristic characteristic)
  {
    // The total is the sum of the four parts: base -1 plus an object bonus of -1 gives -2.
    return characteristic.alignGiftBonus + characteristic.base + characteristic.contextModif + characteristic.objectsAndMountBonus;
  }
}
