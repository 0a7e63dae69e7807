// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), not served by any registry.
// Nothing is recorded or sent.
package com.umeng.analytics;

public class MobclickAgent {

    /**
     * Records nothing, unlike Umeng.
     */
    public static void onProfileSignIn(String userId) {
    }
}
