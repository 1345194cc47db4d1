/*
 * Small numeric helpers. Random ints come from one shared Random instance.
 */
package com.jalsarex.shoppingguide.util.tools;

import java.util.Random;

/**
 * 数值工具
 */
public class NumberUtil {
    private static final Random RANDOM = new Random();

    /**
     * [min, max) 之间的随机数
     */
    public static int randomInt(int min, int max) {
        // max must be greater than min, or nextInt throws IllegalArgumentException. For example,
        // randomInt(3, 5) returns 3 or 4.
        return min + RANDOM.nextInt(max - min);
    }

    public static int roundUp(double value) {
        // Rounds toward positive infinity: 2.1 gives 3 and -2.5 gives -2.
        return (int) Math.ceil(value);
    }
}
