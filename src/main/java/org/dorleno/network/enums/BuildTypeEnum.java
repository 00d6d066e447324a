/*
 * Build types with integer codes 0 to 5; fromInt scans values() for a match and throws
 * RuntimeException for any other number, e.g. 6.
 */
package org.dorleno.network.enums;

public enum BuildTypeEnum
{
  RELEASE(0), 
  BETA(1), 
  ALPHA(2), 
  INTERNALTEST(3), 
  NIGHTLYBUILD(4), 
  DEBUG(5);
  
  private final int value;
  
  private BuildTypeEnum(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return value;
  }
  
  public static BuildTypeEnum fromInt(int val)
  {
    for (BuildTypeEnum t : values()) {
      if (t.value == val) {
        return t;
      }
    }
    throw new RuntimeException("Can't find enum for value : " + val);
  }
}
