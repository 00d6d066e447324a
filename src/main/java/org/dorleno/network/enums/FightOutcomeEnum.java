/*
 * Fight result codes: 0 lost, 1 draw, 2 victory; 3 and 4 are unassigned, then 5 and 6.
 */
package org.dorleno.network.enums;

public class FightOutcomeEnum
{
  public static final int RESULT_LOST = 0;
  public static final int RESULT_DRAW = 1;
  public static final int RESULT_VICTORY = 2;
  public static final int RESULT_TAX = 5;
  public static final int RESULT_DEFENDER_GROUP = 6;
}
