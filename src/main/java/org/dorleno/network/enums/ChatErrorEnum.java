/*
 * Integer codes 0 to 6 for why a chat message could not be delivered, with 0 for an unknown cause.
 */
package org.dorleno.network.enums;

public class ChatErrorEnum
{
  public static final int CHAT_ERROR_UNKNOWN = 0;
  public static final int CHAT_ERROR_RECEIVER_NOT_FOUND = 1;
  public static final int CHAT_ERROR_INTERIOR_MONOLOGUE = 2;
  public static final int CHAT_ERROR_NO_GUILD = 3;
  public static final int CHAT_ERROR_NO_PARTY = 4;
  public static final int CHAT_ERROR_ALIGN = 5;
  public static final int CHAT_ERROR_INVALID_MAP = 6;
}
