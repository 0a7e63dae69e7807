/*
 * Process-wide holder for login session values (session id, tj id, secret key, mobile) plus an
 * optional HeadersProvider callback. SplashActivity fills it after a successful login so later
 * code can read the values back. It is a plain eagerly created singleton with no locking.
 */
package com.dorberix.tapp.bean;

public class NetworkLib {

    private String mSessionId;     //登录凭证
    private String mTjId;
    private HeadersProvider mHeadersProvider;
    private String mSecretKey; //key秘钥
    private String mobile;


    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static NetworkLib instance = new NetworkLib();

    private NetworkLib() {
    }

    public static NetworkLib getInstance() {
        return instance;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setTjId(String tjId) {
        mTjId = tjId;
    }

    public String getTjId() {
        return mTjId;
    }

    /**
     * Callback that supplies a session id on request; it is only stored and returned here, never
     * called.
     */
    public interface HeadersProvider {
        String onGetSessionId();
    }

    public void setHeadersProvider(HeadersProvider headersProvider) {
        mHeadersProvider = headersProvider;
    }

    public HeadersProvider getHeadersProvider() {
        return mHeadersProvider;
    }

    /**
     * Never returns null: it gives an empty string until setSecretKey is called with a non-null
     * value, or after it is set back to null.
     */
    public String getSecretKey() {
        if (mSecretKey == null)
            return "";
        else
            return mSecretKey;
    }

    public void setSecretKey(String mSecretKey) {
        this.mSecretKey = mSecretKey;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
