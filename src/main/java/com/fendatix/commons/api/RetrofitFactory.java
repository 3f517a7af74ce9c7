package com.fendatix.commons.api;

import com.fendatix.commons.support.ConfigurationHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the shared Retrofit from the base URL and ConfigurationHelper's OkHttpClient.
 */
public class RetrofitFactory {

    private static String baseUrl;
    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Built on first use, so the client may be set after the base URL. */
    static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(ConfigurationHelper.getOkhttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
