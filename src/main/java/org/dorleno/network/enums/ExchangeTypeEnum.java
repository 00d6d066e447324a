/*
 * Integer codes for kinds of exchange, from NPC shop 0 to real-estate farm 20. The value 7 has no
 * constant here. Codes 12 and 13 split multi-craft into crafter and customer sides, and 19 and 20
 * split real estate into house and farm.
 */
package org.dorleno.network.enums;

public class ExchangeTypeEnum
{
  public static final int NPC_SHOP = 0;
  public static final int PLAYER_TRADE = 1;
  public static final int NPC_TRADE = 2;
  public static final int CRAFT = 3;
  public static final int DISCONNECTED_VENDOR = 4;
  public static final int STORAGE = 5;
  public static final int SHOP_STOCK = 6;
  public static final int TAXCOLLECTOR = 8;
  public static final int NPC_MODIFY_TRADE = 9;
  public static final int BIDHOUSE_SELL = 10;
  public static final int BIDHOUSE_BUY = 11;
  public static final int MULTICRAFT_CRAFTER = 12;
  public static final int MULTICRAFT_CUSTOMER = 13;
  public static final int JOB_INDEX = 14;
  public static final int MOUNT = 15;
  public static final int MOUNT_STABLE = 16;
  public static final int NPC_RESURECT_PET = 17;
  public static final int NPC_TRADE_MOUNT = 18;
  public static final int REALESTATE_HOUSE = 19;
  public static final int REALESTATE_FARM = 20;
}
