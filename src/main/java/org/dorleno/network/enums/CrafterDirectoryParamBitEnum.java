/*
 * Bit flags OR-ed together, 0 meaning none; e.g. NOT_FREE | RESOURCES_REQUIRED gives 5.
 */
package org.dorleno.network.enums;

public class CrafterDirectoryParamBitEnum
{
  public static final int CRAFT_OPTION_NONE = 0;
  public static final int CRAFT_OPTION_NOT_FREE = 1;
  public static final int CRAFT_OPTION_NOT_FREE_EXCEPT_ON_FAIL = 2;
  public static final int CRAFT_OPTION_RESOURCES_REQUIRED = 4;
}
