/*
 * Codes 1 to 4 for why an exchange replay stopped, 1 meaning it ended normally.
 */
package org.dorleno.network.enums;

public class ExchangeReplayStopReasonEnum
{
  public static final int STOPPED_REASON_OK = 1;
  public static final int STOPPED_REASON_USER = 2;
  public static final int STOPPED_REASON_MISSING_RESSOURCE = 3;
  public static final int STOPPED_REASON_IMPOSSIBLE_CRAFT = 4;
}
