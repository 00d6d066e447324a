package org.dorleno.network.enums;

/**
 * The breeds by their id (a character's first skin divided by 10).
 */
public enum BreedEnum
{
  GARDIEN(1),
  ECLAIREUR(2);

  private final int id;

  private BreedEnum(int id)
  {
    this.id = id;
  }

  /**
   * Null for an id that no breed has, such as 0.
   */
  public static BreedEnum fromInt(int id)
  {
    for (BreedEnum breed : values()) {
      if (breed.id == id) {
        return breed;
      }
    }
    return null;
  }
}
