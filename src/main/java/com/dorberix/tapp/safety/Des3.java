/*
 * Wraps a Triple DES cipher in CBC mode that uses the same IV constant in both directions. encode
 * encrypts the UTF-8 bytes and then Base64-encodes them without line breaks, and decode undoes
 * those two steps in the opposite order.
 */
package com.dorberix.tapp.safety;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES (CBC, PKCS5 padding) under the first 24 bytes of the key; the cipher text travels as
 * Base64 text.
 */
public class Des3 {

    private static final byte[] IV = "01234567".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESedeKeySpec reads the first 24 bytes of the key's UTF-8 form and throws
        // InvalidKeyException when there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // A new Cipher is made on each call, because a Cipher instance holds state between calls.
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encode(String key, String plainText) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return new String(Base64Util.encode(encrypted), StandardCharsets.UTF_8);
    }

    public static String decode(String key, String encryptText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Util.decode(encryptText));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
