/*
 * Joins each entry as key=value with '&' in the map's own iteration order, URL-encoding only the
 * values.
 */
package com.dorberix.tapp.safety;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns request parameters into a URL query string.
 */
public class URLParameterUtils {

    public static String parseMapToQueryString(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Values go through String.valueOf, so a null value becomes the text null, while
                // keys are appended raw. Example: {a: "x y"} gives a=x+y.
                query.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
