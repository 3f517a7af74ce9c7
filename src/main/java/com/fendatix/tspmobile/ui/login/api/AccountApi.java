/*
 * Declares the Retrofit GET endpoints the login flow uses: sending an SMS code, checking it,
 * registering, logging in, updating the password with login, logging out, waking a vehicle and
 * checking for an upgrade. Each method takes a Cache-Control header value and a map sent as query
 * parameters. Each returns an RxJava Observable of BaseRespose wrapping the payload, and the model
 * classes get this interface from ManagerFactory and unwrap that wrapper.
 */
package com.fendatix.tspmobile.ui.login.api;

import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.bean.UpgradeBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 通    用: retrofit接口
 */

public interface AccountApi {

    @GET("https://tsp.example:9602/user/mobile//sendSMSAuth")
    Observable<BaseRespose<RegisterCheckCode>> sendSmsAuth(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/user/mobile//verfication")
    Observable<BaseRespose<String>> verifyCode(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/user//register")
    Observable<BaseRespose<LoginResultBean>> register(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/user//login")
    Observable<BaseRespose<LoginResultBean>> login(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/user//update/passwordAndLogin")
    Observable<BaseRespose<LoginResultBean>> updatePasswordAndLogin(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/user//logout")
    Observable<BaseRespose<String>> logout(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    /**
     * WakeVehicleModelImpl calls this endpoint with CacheControllInterceptor.getCacheControl(),
     * while the other models pass getNetWorkContorl().
     */
    @GET("https://tsp.example:9602/vehicle//wake")
    Observable<BaseRespose<String>> wakeVehicle(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

    @GET("https://tsp.example:9602/service/upgrade")
    Observable<BaseRespose<UpgradeBean>> checkUpgrade(@Header("Cache-Control") String cacheControl, @QueryMap Map<String, Object> params);

}
