/*
 * Integer codes 0 to 6 for the kind of fight, read by value; 0 is a challenge and 1 an aggression.
 */
package org.dorleno.network.enums;

public class FightTypeEnum
{
  public static final int FIGHT_TYPE_CHALLENGE = 0;
  public static final int FIGHT_TYPE_AGRESSION = 1;
  public static final int FIGHT_TYPE_PvMA = 2;
  public static final int FIGHT_TYPE_MXvM = 3;
  public static final int FIGHT_TYPE_PvM = 4;
  public static final int FIGHT_TYPE_PvT = 5;
  public static final int FIGHT_TYPE_PvMU = 6;
}
