/*
 * Integer codes 0 to 3 for the kind of compass target.
 */
package org.dorleno.network.enums;

public class CompassTypeEnum
{
  public static final int COMPASS_TYPE_SIMPLE = 0;
  public static final int COMPASS_TYPE_SPOUSE = 1;
  public static final int COMPASS_TYPE_PARTY = 2;
  public static final int COMPASS_TYPE_PVP_SEEK = 3;
}
