/*
 * Integer chat channel codes: 0 to 8 are real channels and 9 to 11 are pseudo-channels for
 * private, info and fight-log messages; ChatChannelsMultiEnum uses the same numbers.
 */
package org.dorleno.network.enums;

public class ChatActivableChannelsEnum
{
  public static final int CHANNEL_GLOBAL = 0;
  public static final int CHANNEL_TEAM = 1;
  public static final int CHANNEL_GUILD = 2;
  public static final int CHANNEL_ALIGN = 3;
  public static final int CHANNEL_PARTY = 4;
  public static final int CHANNEL_SALES = 5;
  public static final int CHANNEL_SEEK = 6;
  public static final int CHANNEL_NOOB = 7;
  public static final int CHANNEL_ADMIN = 8;
  public static final int PSEUDO_CHANNEL_PRIVATE = 9;
  public static final int PSEUDO_CHANNEL_INFO = 10;
  public static final int PSEUDO_CHANNEL_FIGHT_LOG = 11;
}
