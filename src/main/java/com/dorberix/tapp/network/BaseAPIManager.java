/*
 * Lazily builds one OkHttp client with a disk cache, the signing HeaderInterceptor, an in-memory
 * cookie jar and a connect timeout, then creates Retrofit service proxies on top of it. Each
 * getAPIService call builds a fresh Retrofit instance that reads the base URL at that moment and
 * attaches the RxJava call adapter and EncryptConverterFactory.
 */
package com.dorberix.tapp.network;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class BaseAPIManager {

    // The system property tapp.baseUrl, when set, replaces this (e.g. the stand-in server in stubs/).
    private static String BASE_URL = "http://api.example";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Context mContext;

    private OkHttpClient mClient;

    private static String token;

    /**
     * Created on first getInstance call; the null check below takes no lock.
     */
    private static BaseAPIManager gAPIManager;

    private BaseAPIManager(Context context) {
        mContext = context;
        initHttpClient();
    }

    public static BaseAPIManager getInstance(Context context) {
        if (gAPIManager == null) {
            // The application context is stored, so the singleton holds no Activity.
            gAPIManager = new BaseAPIManager(context.getApplicationContext());
        }
        return gAPIManager;
    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File cacheDir = new File(mContext.getCacheDir(), "HttpCache");

        // Allows up to 250 MiB of cached responses under the app's cache directory.
        builder.cache(new Cache(cacheDir, 250 * 1024 * 1024));

        builder.addInterceptor(new HeaderInterceptor());

        //cookie
        builder.cookieJar(new CookieJar() {
            // Holds only the list from the most recent response, for any host. Each save replaces
            // it wholesale, and nothing is kept across process restarts.
            List<Cookie> cookies;
            @Override
            public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                this.cookies = cookies;
            }

            @NonNull
            @Override
            public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                // Gives an empty list until the first response has saved cookies.
                if (cookies == null) return new ArrayList<>();
                return cookies;
            }
        });
        //超时
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        mClient = builder.build();
    }

    public  <T> T getAPIService(Class<T> service) {

        // A new Retrofit is built for each call, so a change to the base URL property takes effect
        // for the next service created.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tapp.baseUrl", BASE_URL))
                .client(mClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new EncryptConverterFactory())
                .build()
                .create(service);
    }
}
