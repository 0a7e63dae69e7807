/*
 * Generates a 1024-bit RSA key pair on the first getInstance call and returns its private key on
 * request; the pair lasts as long as the process.
 */
package com.dorberix.tapp.safety;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;

/**
 * The app's own RSA key pair, made once per run.
 */
public class RSAKeyManager {

    private static RSAKeyManager instance;
    private final KeyPair keyPair;

    private RSAKeyManager() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * synchronized so that two threads calling for the first time at once cannot generate two
     * different pairs.
     */
    public static synchronized RSAKeyManager getInstance() {
        if (instance == null) {
            instance = new RSAKeyManager();
        }
        return instance;
    }

    public RSAPrivateKey getPrivateKey() {
        return (RSAPrivateKey) keyPair.getPrivate();
    }
}
