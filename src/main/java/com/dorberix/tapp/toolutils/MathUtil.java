package com.dorberix.tapp.toolutils;

import java.math.BigDecimal;

/**
 * Money text with a fixed number of decimals.
 */
public class MathUtil {

    /** e.g. doubleTOString(12.5, 2) = "12.50". */
    public static String doubleTOString(double value, int scale) {
        // toPlainString avoids exponent forms such as "1E+1"; 2.345 at scale 2 gives "2.35".
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
