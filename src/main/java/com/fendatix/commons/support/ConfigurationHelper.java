package com.fendatix.commons.support;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient that the app configures at start and the Retrofit services use.
 */
public class ConfigurationHelper {

    private static OkHttpClient okHttpClient;

    public static void setOkhttpClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpClient getOkhttpClient() {
        return okHttpClient;
    }
}
