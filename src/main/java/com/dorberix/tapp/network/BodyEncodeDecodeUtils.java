/*
 * Helpers for the encrypted message format. Bodies are 3DES-encrypted with a secret key and then
 * Base64-wrapped, and decodeAndDecryptByBase64AndDes3 reverses those two steps. decrypt recovers a
 * key string from a Base64 blob by undoing two RSA layers: first with the app's private key, then
 * with the embedded server public key. changeMapToSortedString renders a map as "[k1=v1,k2=v2]"
 * with keys in ascending order.
 */
package com.dorberix.tapp.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorberix.tapp.safety.Base64Util;
import com.dorberix.tapp.safety.Des3;
import com.dorberix.tapp.safety.RSAEncrypt;
import com.dorberix.tapp.safety.RSAKeyManager;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BodyEncodeDecodeUtils {

    /**
     * Server RSA public key as Base64 text, parsed afresh on each decrypt call.
     */
    private final static String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCH8vvb0YGmBWCz9KIgRQ/kmyDJqggdNB4K5VYpLifvbbtCLsseCRwB03FwqwqGUCJ4QCJP9dxWXTqD1CtKqPmqV81ijxwRlqs5YxIno0sOzuJeNTNWcfzBRvK0iBik72ygt8wMz0xvu1kWG2gC2V5S2bMR/7sUcSaix4kMsguzDQIDAQAB";


    public static String encodeData(String secretKey, String plainData) {
        try {
            String encryptData = Des3.encode(secretKey, plainData);
            // The string from Des3 is turned into bytes and Base64-encoded.
            // decodeAndDecryptByBase64AndDes3 undoes these steps in reverse order, and any failure
            // here returns null.
            encryptData = new String(Base64Util.encode(encryptData.getBytes()));
            return encryptData;
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, Object> json2Map(Gson gson, String data) {
        // With an Object value type, Gson reads every JSON number as a Double, so 5 comes back as
        // 5.0.
        Map map = gson.fromJson(data, new TypeToken<Map<String, Object>>() {
        }.getType());
        return map;
    }

    public static String decodeAndDecryptByBase64AndDes3(String secretKey, String data) {
        // A null or empty data or key returns null without trying to decrypt; a decoding failure
        // below also gives null.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(secretKey)) {
            return null;
        }

        String result;
        try {
            String decData = new String(Base64Util.decode(data));
            result = Des3.decode(secretKey, decData);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    //对请求参数按Key升序拼接成String
    public static String changeMapToSortedString(Map<String, String> mapUrl) {
        // A null or empty map makes this null, so the keySet call below then throws; callers must
        // pass at least one entry.
        Map<String, String> sortedTreeMap = sortMapByKey(mapUrl);
        StringBuilder resultStr = new StringBuilder("[");
        boolean isFirst = true;
        Iterator iterator = sortedTreeMap.keySet().iterator();

        while (iterator.hasNext()) {
            if (isFirst) {
                isFirst = false;
            } else {
                resultStr.append(",");
            }
            String key = (String) iterator.next();
            resultStr.append(key);
            resultStr.append("=");
            // Values are appended through StringBuilder.append, so a null value prints as "null";
            // e.g. {b=2, a=1} gives "[a=1,b=2]".
            resultStr.append(sortedTreeMap.get(key));
        }
        resultStr.append("]");
        return resultStr.toString();
    }

    //对请求参数按Key进行排序
    private static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Natural String ordering compares UTF-16 code units, so uppercase keys sort before
        // lowercase ones ("Z" before "a").
        Map<String, String> sortMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    public static String decrypt(String data) {
        try {

            RSAPublicKey serverPublicKey = RSAEncrypt.loadPublicKeyByStr(SERVER_PUBLIC_KEY);

            // Base64 is removed first, then the private-key layer and then the server public-key
            // layer; the final bytes are read as text in the default charset.
            byte[] secretKeyBytes = Base64Util.decode(data);

            RSAPrivateKey privateKey = RSAKeyManager.getInstance().getPrivateKey();

            byte[] decKeyBytes = RSAEncrypt.decrypt(privateKey, secretKeyBytes);

            byte[] encodedSecretKeyBytes = RSAEncrypt.decrypt(serverPublicKey, decKeyBytes);
            String encodedSecretKey = new String(encodedSecretKeyBytes);
            return encodedSecretKey;
        } catch (Exception e) {
            // Any parsing or decryption failure is printed and reported as null.
            e.printStackTrace();
        }
        return null;
    }
}
