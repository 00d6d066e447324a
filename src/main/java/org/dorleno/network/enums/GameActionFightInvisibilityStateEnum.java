/*
 * Codes for a fighter's visibility: 1 invisible, 2 detected, 3 visible.
 */
package org.dorleno.network.enums;

public class GameActionFightInvisibilityStateEnum
{
  public static final int INVISIBLE = 1;
  public static final int DETECTED = 2;
  public static final int VISIBLE = 3;
}
