/*
 * Integer codes 1 to 10 for a refused exchange: 1 to 6 concern the request or the character, 7 to
 * 10 buying, selling, paddocks and bid searches.
 */
package org.dorleno.network.enums;

public class ExchangeErrorEnum
{
  public static final int REQUEST_IMPOSSIBLE = 1;
  public static final int REQUEST_CHARACTER_OCCUPIED = 2;
  public static final int REQUEST_CHARACTER_JOB_NOT_EQUIPED = 3;
  public static final int REQUEST_CHARACTER_TOOL_TOO_FAR = 4;
  public static final int REQUEST_CHARACTER_OVERLOADED = 5;
  public static final int REQUEST_CHARACTER_NOT_SUSCRIBER = 6;
  public static final int BUY_ERROR = 7;
  public static final int SELL_ERROR = 8;
  public static final int MOUNT_PADDOCK_ERROR = 9;
  public static final int BID_SEARCH_ERROR = 10;
}
