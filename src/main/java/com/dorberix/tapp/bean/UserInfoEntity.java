package com.dorberix.tapp.bean;

/**
 * The login reply: the session, the key the request bodies are encrypted under, and the user.
 */
public class UserInfoEntity {

    /**
     * Read-only here; the key and the session come from one reply, so keep them together.
     */
    private String secretKey;
    private String sessionId;
    private String tjId;
    private String mobile;
    private String name;

    public String getSecretKey() {
        return secretKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTjId() {
        return tjId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
