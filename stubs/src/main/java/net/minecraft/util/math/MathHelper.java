// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper: only the members the add-on calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /** floor(double), through an int cast as the game does. */
    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }

    /** ceil(float), through an int cast: a value past the int range wraps to a negative number. */
    public static int func_76123_f(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    /** ceil(double), through an int cast. */
    public static int func_76143_f(double value) {
        int i = (int) value;
        return value > (double) i ? i + 1 : i;
    }

    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /** A random int in [min, max]; min when max is not above it. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
