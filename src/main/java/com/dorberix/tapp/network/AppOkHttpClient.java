/*
 * Keeps a single OkHttpClient for the app to share, built eagerly at class load with a 60-second
 * connect timeout and the builder's defaults for everything else.
 */
package com.dorberix.tapp.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of RetrofitServiceGenerator; ApiManager's calls carry their own headers.
 */
public class AppOkHttpClient {

    private static final AppOkHttpClient instance = new AppOkHttpClient();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build();

    public static AppOkHttpClient getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
