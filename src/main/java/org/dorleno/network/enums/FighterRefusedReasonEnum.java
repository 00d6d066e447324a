/*
 * Codes for the answer to a request to join a fight: 0 accepts, and 1 to 18 each name a reason for
 * refusal. The reasons cover full teams, wrong alignment, guild or map, timing, occupied players,
 * rights, membership and multi-accounting. Code 11 refuses a fight against oneself.
 */
package org.dorleno.network.enums;

public class FighterRefusedReasonEnum
{
  public static final int FIGHTER_ACCEPTED = 0;
  public static final int CHALLENGE_FULL = 1;
  public static final int TEAM_FULL = 2;
  public static final int WRONG_ALIGNMENT = 3;
  public static final int WRONG_GUILD = 4;
  public static final int TOO_LATE = 5;
  public static final int MUTANT_REFUSED = 6;
  public static final int WRONG_MAP = 7;
  public static final int JUST_RESPAWNED = 8;
  public static final int IM_OCCUPIED = 9;
  public static final int OPPONENT_OCCUPIED = 10;
  public static final int FIGHT_MYSELF = 11;
  public static final int INSUFFICIENT_RIGHTS = 12;
  public static final int MEMBER_ACCOUNT_NEEDED = 13;
  public static final int OPPONENT_NOT_MEMBER = 14;
  public static final int TEAM_LIMITED_BY_MAINCHARACTER = 15;
  public static final int MULTIACCOUNT_NOT_ALLOWED = 16;
  public static final int GHOST_REFUSED = 17;
  public static final int NEED_DISHONOR = 18;
}
