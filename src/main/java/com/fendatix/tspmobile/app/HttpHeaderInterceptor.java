/*
 * Adds four headers to every request passing through this OkHttp interceptor: sign, timestamp,
 * mobDevId and userCode.
 */
package com.fendatix.tspmobile.app;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.security.SignUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 统一header拦截器
 */
public class HttpHeaderInterceptor implements Interceptor {

    private static final String TAG = "HttpheaderInterceptor";

    public HttpHeaderInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Whole epoch seconds as a decimal string; the same value is sent as a header and used in
        // the signature.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        // Empty when there is no member info or no login result. Needs AppApplication's instance
        // to be set, since getAppInstance is dereferenced.
        String userCode = AppApplication.getAppInstance().getMemberInfo() != null && AppApplication.getAppInstance().getMemberInfo().mLoginResultBean != null ? AppApplication.getAppInstance().getMemberInfo().mLoginResultBean.user_code : "";
        // sign hashes the default token followed by the timestamp, e.g. token "abc" at 1000 signs
        // "abc1000".
        return chain.proceed(chain.request().newBuilder()
                .addHeader("sign", SignUtil.sign("SHA256", BaseApplication.getInstance().getDefaultToken() + timestamp))
                .addHeader("timestamp", timestamp)
                .addHeader("mobDevId", SPUtils.getSharedStringData(BaseApplication.getAppContext(), "DEVICE_ID"))
                .addHeader("userCode", userCode)
                .build());
    }
}
