/*
 * An RGB offset triple; Multiply adds two triples component-wise with clamping and treats a
 * flagged neutral value as identity.
 */
package org.dorleno.misc.maps.cell;

public class ColorMultiplicator {
    public int RED, GREEN, BLUE;

    private boolean isOne;

    public ColorMultiplicator(int red, int green, int blue, Boolean finalTeint) {
        RED = red;
        GREEN = green;
        BLUE = blue;

        // Only the sum is tested, so (5, -5, 0) is also flagged neutral; a final tint is never
        // flagged.
        if (!finalTeint && (red + green + blue) == 0) {
            isOne = true;
        }
    }

    public static int Clamp(int value, int min, int max) {
        if (value > max) return max;
        else if (value < min) return min;
        else return value;
    }

    public ColorMultiplicator Multiply(ColorMultiplicator other) {
        // A neutral operand returns the other object itself, not a copy. Otherwise each sum is
        // clamped to -128..127, so 100 + 50 gives 127.
        if (isOne) return other;

        else if (other.isOne()) return this;

        ColorMultiplicator ret = new ColorMultiplicator(0, 0, 0, false);
        ret.RED = RED + other.RED;
        ret.GREEN = GREEN + other.GREEN;
        ret.BLUE = BLUE + other.BLUE;

        ret.RED = Clamp(ret.RED, -128, 127);
        ret.GREEN = Clamp(ret.GREEN, -128, 127);
        ret.BLUE = Clamp(ret.BLUE, -128, 127);

        ret.isOne = false;

        return ret;
    }

    public boolean isOne() {
        return isOne;
    }
}
