package com.fendatix.commons.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor: a GET response takes the request's Cache-Control, so the disk cache
 * follows what the caller asked for. Also supplies the two Cache-Control values callers pass.
 */
public class CacheControllInterceptor implements Interceptor {

    /** For reads: a cached answer may be used once the server confirms it is still valid. */
    public static String getCacheControl() {
        return "max-age=0";
    }

    /** For submits: always ask the server. */
    public static String getNetWorkContorl() {
        return "no-cache";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheControl = request.header("Cache-Control");
        if ("GET".equals(request.method()) && cacheControl != null) {
            return response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
