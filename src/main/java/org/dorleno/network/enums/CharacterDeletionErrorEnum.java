/*
 * Integer codes 1 to 4 for why deleting a character was refused.
 */
package org.dorleno.network.enums;

public class CharacterDeletionErrorEnum
{
  public static final int DEL_ERR_NO_REASON = 1;
  public static final int DEL_ERR_TOO_MANY_CHAR_DELETION = 2;
  public static final int DEL_ERR_BAD_SECRET_ANSWER = 3;
  public static final int DEL_ERR_RESTRICED_ZONE = 4;
}
