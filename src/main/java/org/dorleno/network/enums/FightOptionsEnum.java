/*
 * Codes 0 to 3 for fight options: secret, party only, closed, and asking for help.
 */
package org.dorleno.network.enums;

public class FightOptionsEnum
{
  public static final int FIGHT_OPTION_SET_SECRET = 0;
  public static final int FIGHT_OPTION_SET_TO_PARTY_ONLY = 1;
  public static final int FIGHT_OPTION_SET_CLOSED = 2;
  public static final int FIGHT_OPTION_ASK_FOR_HELP = 3;
}
