package com.dorberix.tapp.toolutils;

import java.math.BigDecimal;

/**
 * Exact decimal division for money and litre figures (doubles alone give 0.30000000000000004).
 */
public class Arith {

    /** v1 / v2 rounded half up to scale places. */
    public static double div(double v1, double v2, int scale) {
        return divide(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * v1 / v2 cut down to scale places, never rounded up: a limit worked out with it is never more
     * than the balance holds.
     */
    public static double div1(double v1, double v2, int scale) {
        return divide(v1, v2, scale, BigDecimal.ROUND_DOWN);
    }

    private static double divide(double v1, double v2, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal for the double, so 0.1 stays 0.1 instead of
        // its long binary value. A v2 of 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, roundingMode)
                .doubleValue();
    }
}
