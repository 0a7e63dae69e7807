package com.dorberix.tapp.safety;

import android.util.Base64;

/**
 * Base64 without line breaks, as the request bodies carry it.
 */
public class Base64Util {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when the text is not valid Base64.
     */
    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
