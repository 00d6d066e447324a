/*
 * Codes for the mark type of a game action: 1 glyph, 2 trap.
 */
package org.dorleno.network.enums;

public class GameActionMarkTypeEnum
{
  public static final int GLYPH = 1;
  public static final int TRAP = 2;
}
