/*
 * Integer codes for the outcome of creating a character: 0 means success and 1 to 7 each give a
 * reason for refusal.
 */
package org.dorleno.network.enums;

public class CharacterCreationResultEnum
{
  public static final int OK = 0;
  public static final int ERR_NO_REASON = 1;
  public static final int ERR_INVALID_NAME = 2;
  public static final int ERR_NAME_ALREADY_EXISTS = 3;
  public static final int ERR_TOO_MANY_CHARACTERS = 4;
  public static final int ERR_NOT_SUBSCRIBER = 5;
  public static final int ERR_NEW_PLAYER_NOT_ALLOWED = 6;
  public static final int ERR_RESTRICED_ZONE = 7;
}
