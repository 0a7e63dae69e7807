package com.dorberix.tapp.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a decoded form body into its fields, and sorts the fields that are signed.
 */
public class CryptoUtils {

    /** "k1=v1&k2=v2" into its fields; "" gives no field, a key without '=' an empty value. */
    public static Map<String, Object> getUrlParams(String param) {
        Map<String, Object> map = new HashMap<>();
        if (param == null || param.isEmpty()) {
            return map;
        }
        // split drops trailing empty parts, so "a=1&" gives one field. A repeated key keeps its
        // last value, and nothing is URL-decoded here.
        for (String pair : param.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                // Split at the first '=', so a value may hold '=': "k=a=b" gives k the value
                // "a=b".
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    public static String changeMapToSortedString(Map<String, String> mapUrl) {
        return BodyEncodeDecodeUtils.changeMapToSortedString(mapUrl);
    }
}
