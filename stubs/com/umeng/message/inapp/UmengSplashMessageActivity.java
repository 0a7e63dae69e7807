// Stand-in for Umeng push's in-app splash activity (com.umeng.message.inapp), not served by any registry.
// It shows no in-app message: it runs onCustomPretreatment() and then opens the activity whose class
// name InAppMessageManager.setMainActivityPath was given, as soon as it has been given.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InAppMessageManager manager = InAppMessageManager.getInstance(this);
        manager.startSplash();
        // true: the subclass has dealt with the splash itself.
        if (!onCustomPretreatment()) {
            manager.openWhenPathSet(this);
        }
    }

    /**
     * Runs before the main activity is opened; a subclass sets the main activity path here or later.
     */
    public boolean onCustomPretreatment() {
        return false;
    }

    void openMainActivity(String path) {
        if (isFinishing()) return;
        startActivity(new Intent().setClassName(this, path));
        finish();
    }

    @Override
    protected void onDestroy() {
        InAppMessageManager.getInstance(this).endSplash(this);
        super.onDestroy();
    }
}
