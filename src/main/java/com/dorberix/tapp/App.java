package com.dorberix.tapp;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the instance the static helpers reach the app's context through.
 */
public class App extends Application {

    /**
     * Set in onCreate. Until then it is null, and getAppContext throws.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
