/*
 * Loads an RSA public key from Base64 X.509 text, and decrypts with either key type through one
 * private helper that makes a fresh PKCS#1 cipher on each call.
 */
package com.dorberix.tapp.safety;

import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 padding) decryption and the loading of a Base64 X.509 public key.
 */
public class RSAEncrypt {

    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Util.decode(publicKeyStr));
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    private static byte[] decrypt(Key key, byte[] cipherData) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal treats the input as a single RSA block and does not split it, so data longer
        // than the modulus (128 bytes for a 1024-bit key) fails.
        return cipher.doFinal(cipherData);
    }

    public static byte[] decrypt(RSAPrivateKey privateKey, byte[] cipherData) throws Exception {
        return decrypt((Key) privateKey, cipherData);
    }

    public static byte[] decrypt(RSAPublicKey publicKey, byte[] cipherData) throws Exception {
        return decrypt((Key) publicKey, cipherData);
    }
}
