/*
 * Codes for a spell cast: 1 normal, 2 critical hit, 3 critical fail.
 */
package org.dorleno.network.enums;

public class FightSpellCastCriticalEnum
{
  public static final int NORMAL = 1;
  public static final int CRITICAL_HIT = 2;
  public static final int CRITICAL_FAIL = 3;
}
