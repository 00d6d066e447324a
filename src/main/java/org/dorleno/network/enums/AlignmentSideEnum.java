/*
 * Four alignment sides with no explicit codes; ordinal() runs from neutral 0 to mercenary 3.
 */
package org.dorleno.network.enums;

public enum AlignmentSideEnum
{
  ALIGNMENT_NEUTRAL, 
  ALIGNMENT_ANGEL, 
  ALIGNMENT_EVIL, 
  ALIGNMENT_MERCENARY;
}
