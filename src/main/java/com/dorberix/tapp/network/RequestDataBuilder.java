/*
 * Prepares encrypted, signed request parts and decrypts protected replies. encodeData turns a
 * parameter map into a query string, 3DES-encodes it under the key from produceSecretKey, then
 * Base64-encodes it. newHeaders adds a seconds timestamp, an 8-digit random, the stored session id
 * and an MD5 sign over headers, encoded data and secret key. Callers start from newBaseParams, add
 * their own fields, then pass that same map to both newHeaders and encodeData.
 */
package com.dorberix.tapp.network;

import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.safety.Base64Util;
import com.dorberix.tapp.safety.Des3;
import com.dorberix.tapp.safety.MD5;
import com.dorberix.tapp.safety.RSAEncrypt;
import com.dorberix.tapp.safety.RSAKeyManager;
import com.dorberix.tapp.safety.URLParameterUtils;

import java.security.interfaces.RSAPrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

public class RequestDataBuilder {

    private static String APP_KEY = "YOUR_APP_KEY";
    private static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCH8vvb0YGmBWCz9KIgRQ/kmyDJqggdNB4K5VYpLifvbbtCLsseCRwB03FwqwqGUCJ4QCJP9dxWXTqD1CtKqPmqV81ijxwRlqs5YxIno0sOzuJeNTNWcfzBRvK0iBik72ygt8wMz0xvu1kWG2gC2V5S2bMR/7sUcSaix4kMsguzDQIDAQAB";

    /**
     * The stored secretKey is read on every call, so a newly saved key applies to the next
     * signature and encryption.
     */
    public static String produceSecretKey(){
        String secretKey = SPUtils.get("secretKey", "");
        return MD5.md5(APP_KEY + secretKey);
    }

    public static String decrypt(String str){
        RSAPublicKey pubKey = null;
        try {
            pubKey = RSAEncrypt.loadPublicKeyByStr(SERVER_PUBLIC_KEY);
            RSAPrivateKey priKey = RSAKeyManager.getInstance().getPrivateKey();
            // The Base64 text goes through RSAEncrypt.decrypt with the local private key, then
            // that output through it again with the server public key; any failure yields null.
            byte[] encodedData = RSAEncrypt.decrypt(priKey,
                    Base64Util.decode(str));
            byte[] decodedData = RSAEncrypt.decrypt(pubKey,
                    encodedData);

            return new String(decodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encodeData(Map<String, Object> params) {
        // 将map转化为String
        String dataStr = URLParameterUtils.parseMapToQueryString(params);
        // 3DES加密后再Base64编码
        String data = null;
        try {
            // The 3DES result string is taken as bytes and Base64-encoded; an exception leaves
            // data null.
            data = new String(
                    Base64Util.encode(Des3.encode(produceSecretKey(), dataStr).getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static Map<String, Object> newBaseParams(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appversion", 6);
        params.put("iversion", 2);
        params.put("apptype", 23);
        return params;
    }

    public static Map<String, String> newHeaders(Map<String, Object> data){
        Map<String, String> headers = new HashMap<String, String>();
        // Seconds, not milliseconds: 1234567 ms gives "1234".
        headers.put("timestamp", System.currentTimeMillis()/1000 + "");
        headers.put("random", getRand(8));
        String sid = SPUtils.get("sessionId", "");
        // Only null is skipped; an empty string is still sent as sessionid.
        if(sid != null){
            headers.put("sessionid", sid);
        }
        try {
            // The encoded string only feeds the sign and is not stored in the headers; if encoding
            // failed it reaches newSign as null.
            String encodeData = encodeData(data);
            headers.put("sign", newSign(headers, encodeData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    private static String newSign(Map<String, String> headerParams, String data) {
        Map<String, String> params = new HashMap<String, String>();
        // Working on a copy leaves the caller's headers untouched, and removing sign keeps any
        // existing sign out of its own input.
        params.putAll(headerParams);
        params.put("data",data);
        params.put("secretkey", produceSecretKey());
        params.remove("sign");

        String baseString = CryptoUtils.changeMapToSortedString(params);
        String signature = MD5.md5(baseString);
        return signature;
    }

    public static String getRand(int rand) {
        if (rand <= 0) {
            return "";
        }
        SecureRandom ran = new SecureRandom();
        StringBuilder strBuff = new StringBuilder();
        // Each digit is drawn from 0 to 9, so leading zeros are possible and the result is a digit
        // string, not a bounded number.
        for (int k = 0; k < rand; k++) {
            int ranNumber = ran.nextInt(10);
            strBuff.append(ranNumber);
        }
        return strBuff.toString();
    }
}
