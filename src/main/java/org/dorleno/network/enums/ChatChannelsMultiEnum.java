package org.dorleno.network.enums;

public enum ChatChannelsMultiEnum
{
  CHANNEL_GLOBAL(0, "redChannel"), 
  CHANNEL_TEAM(1, "adminChannel"), 
  CHANNEL_GUILD(2, "alignChannel"), 
  CHANNEL_ALIGN(3, "infoChannel"), 
  CHANNEL_PARTY(4, "fightChannel"), 
  CHANNEL_SALES(5, "globalChannel"), 
  CHANNEL_SEEK(6, "guildChannel"), 
  CHANNEL_NOOB(7, "partyChannel"), 
  CHANNEL_ADMIN(8, "salesChannel"), 
  CHANNEL_PRIVATE(9, "seekChannel"), 
  CHANNEL_INFO(10, "noobChannel"), 
  CHANNEL_FIGHT(11, "teamChannel"), 
  CHANNEL_RED(666, "privateChannel");
  
  private final int value;
  private final String cssClass;
  
  private ChatChannelsMultiEnum(int val, String css)
  {
    value = val;
    cssClass = css;
  }
  
  public int getValue()
  {
    return value;
  }
  
  public String getCssClass()
  {
    return cssClass;
  }
  
  /**
   * Linear lookup. Returns null for an unknown value, so callers must check. 666 lies outside the
   * contiguous 0–11 range.
   */
  public static ChatChannelsMultiEnum fromInt(int val)
  {
    for (ChatChannelsMultiEnum t : values()) {
      if (t.value == val) {
        return t;
      }
    }
    return null;
  }
}
