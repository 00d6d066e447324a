/*
 * Integer codes for the kind of change applied to a spell, from 0 for an invalid modification to
 * 13; RANGEABLE (1) and RANGE (13) are separate codes, as are CAST_INTERVAL (6) and
 * CAST_INTERVAL_SET (7).
 */
package org.dorleno.network.enums;

public class CharacterSpellModificationTypeEnum
{
  public static final int INVALID_MODIFICATION = 0;
  public static final int RANGEABLE = 1;
  public static final int DAMAGE = 2;
  public static final int BASE_DAMAGE = 3;
  public static final int HEAL_BONUS = 4;
  public static final int AP_COST = 5;
  public static final int CAST_INTERVAL = 6;
  public static final int CAST_INTERVAL_SET = 7;
  public static final int CRITICAL_HIT_BONUS = 8;
  public static final int CAST_LINE = 9;
  public static final int LOS = 10;
  public static final int MAX_CAST_PER_TURN = 11;
  public static final int MAX_CAST_PER_TARGET = 12;
  public static final int RANGE = 13;
}
