/*
 * Keeps one lazily built Retrofit instance, using Gson conversion, RxJava call adapters and the
 * shared OkHttp client, and creates API service proxies from it.
 */
package com.dorberix.tapp.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceGenerator {

    private static String BASE_URL = "http://api.newsapp.example";
    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            retrofitBuilder();
        }
        return retrofit.create(serviceClass);
    }

    private static void retrofitBuilder() {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(AppOkHttpClient.getInstance().getOkHttpClient())
                .build();
    }

    public static void changeApiBaseUrl(String newApiBaseUrl) {
        BASE_URL = newApiBaseUrl;
        // Rebuilding right away makes later createService calls use the new base URL; services
        // created earlier stay bound to the old instance.
        retrofitBuilder();
    }
}
