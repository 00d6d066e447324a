/*
 * Pairs each chat channel code with a CSS class name. Codes 0 to 11 match
 * ChatActivableChannelsEnum, and CHANNEL_RED stands apart at 666. fromInt scans every constant and
 * returns null for an unknown code, unlike BuildTypeEnum, which throws. A caller needs a null
 * check before reading the result.
 */
package org.dorleno.network.enums;

public enum ChatChannelsMultiEnum
{
  CHANNEL_GLOBAL(0, "globalChannel"), 
  CHANNEL_TEAM(1, "teamChannel"), 
  CHANNEL_GUILD(2, "guildChannel"), 
  CHANNEL_ALIGN(3, "alignChannel"), 
  CHANNEL_PARTY(4, "partyChannel"), 
  CHANNEL_SALES(5, "salesChannel"), 
  CHANNEL_SEEK(6, "seekChannel"), 
  CHANNEL_NOOB(7, "noobChannel"), 
  CHANNEL_ADMIN(8, "adminChannel"), 
  CHANNEL_PRIVATE(9, "privateChannel"), 
  CHANNEL_INFO(10, "infoChannel"), 
  CHANNEL_FIGHT(11, "fightChannel"), 
  CHANNEL_RED(666, "redChannel");
  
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
