/*
 * Each shape code is the int value of its letter, fitting the int shape held by IZoneShape.
 */
package org.dorleno.types.enums;

public class SpellShapeEnum {
	public static final int X = 'X'; // cross
    public static final int L = 'L'; // line
    public static final int T = 'T'; // T
    public static final int P = 'P';
    public static final int D = 'D'; // point
    public static final int C = 'C'; // circle
    public static final int O = 'O';
}
