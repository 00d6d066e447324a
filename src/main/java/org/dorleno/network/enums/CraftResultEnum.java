/*
 * Codes for a craft attempt: 0 impossible, 1 failed, 2 succeeded.
 */
package org.dorleno.network.enums;

public class CraftResultEnum
{
  public static final int CRAFT_IMPOSSIBLE = 0;
  public static final int CRAFT_FAILED = 1;
  public static final int CRAFT_SUCCESS = 2;
}
