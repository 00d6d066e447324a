/*
 * Integer slot numbers for a character's equipment and inventory. Declaration order doesn't follow
 * the numbers, and the range has gaps. Codes 0 to 16 cover the worn slots, with the six numbered
 * slots at 9 to 14. 17 to 19 are unused, 20 to 27 cover mutation, food, bonus, malus, roleplay
 * buffer and follower, and 63 marks an item not equipped.
 */
package org.dorleno.network.enums;

public class CharacterInventoryPositionEnum
{
  public static final int ACCESSORY_POSITION_HAT = 6;
  public static final int ACCESSORY_POSITION_CAPE = 7;
  public static final int ACCESSORY_POSITION_BELT = 3;
  public static final int ACCESSORY_POSITION_BOOTS = 5;
  public static final int ACCESSORY_POSITION_AMULET = 0;
  public static final int ACCESSORY_POSITION_SHIELD = 15;
  public static final int ACCESSORY_POSITION_WEAPON = 1;
  public static final int ACCESSORY_POSITION_PETS = 8;
  public static final int INVENTORY_POSITION_RING_LEFT = 2;
  public static final int INVENTORY_POSITION_RING_RIGHT = 4;
  public static final int INVENTORY_POSITION_DOFUS_1 = 9;
  public static final int INVENTORY_POSITION_DOFUS_2 = 10;
  public static final int INVENTORY_POSITION_DOFUS_3 = 11;
  public static final int INVENTORY_POSITION_DOFUS_4 = 12;
  public static final int INVENTORY_POSITION_DOFUS_5 = 13;
  public static final int INVENTORY_POSITION_DOFUS_6 = 14;
  public static final int INVENTORY_POSITION_MOUNT = 16;
  public static final int INVENTORY_POSITION_MUTATION = 20;
  public static final int INVENTORY_POSITION_BOOST_FOOD = 21;
  public static final int INVENTORY_POSITION_FIRST_BONUS = 22;
  public static final int INVENTORY_POSITION_SECOND_BONUS = 23;
  public static final int INVENTORY_POSITION_FIRST_MALUS = 24;
  public static final int INVENTORY_POSITION_SECOND_MALUS = 25;
  public static final int INVENTORY_POSITION_ROLEPLAY_BUFFER = 26;
  public static final int INVENTORY_POSITION_FOLLOWER = 27;
  /**
   * Sits apart from the slot codes 0 to 27, so it matches no equipped position.
   */
  public static final int INVENTORY_POSITION_NOT_EQUIPED = 63;
}
