/*
 * Codes 0 to 2 for plain text, info and error console messages.
 */
package org.dorleno.network.enums;

public class ConsoleMessageTypeEnum
{
  public static final int CONSOLE_TEXT_MESSAGE = 0;
  public static final int CONSOLE_INFO_MESSAGE = 1;
  public static final int CONSOLE_ERR_MESSAGE = 2;
}
