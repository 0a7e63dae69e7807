package com.dorberix.tapp.toolutils.map;

import java.math.BigDecimal;

/**
 * Rounds distances and fares for display.
 */
public class Arith {

    /** v rounded half up to scale places, e.g. round(12.345, 2) = 12.35. */
    public static double round(double v, int scale) {
        // Double.toString keeps the decimal as printed. new BigDecimal(double) would take the
        // exact binary value, which can lie just under the half and round down.
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
