/*
 * Codes 1 to 3 for whether something in a fight can be dispelled, including only by death.
 */
package org.dorleno.network.enums;

public class FightDispellableEnum
{
  public static final int DISPELLABLE = 1;
  public static final int DISPELLABLE_BY_DEATH = 2;
  public static final int NOT_DISPELLABLE = 3;
}
