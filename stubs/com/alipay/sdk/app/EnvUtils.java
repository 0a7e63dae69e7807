// Stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk.app), not served by any registry.
// There is no Alipay service to point at an environment.
package com.alipay.sdk.app;

public class EnvUtils {

    /**
     * Only ONLINE here; the SDK also has SANDBOX.
     */
    public enum EnvEnum {
        ONLINE
    }

    public static void setEnv(EnvEnum env) {
    }
}
