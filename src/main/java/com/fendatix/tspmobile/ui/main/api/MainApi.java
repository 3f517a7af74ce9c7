/*
 * Retrofit interface for vehicle and service requests: real-time vehicle status, vehicle control,
 * SIM activation, user info, advertisements and the help centre. Each method takes a Cache-Control
 * header value and a query map, and returns an RxJava Observable of a BaseRespose around the typed
 * payload. Vehicle control and SIM activation return a plain String. Every URL is absolute, so a
 * base URL set on the Retrofit instance does not apply.
 */
package com.fendatix.tspmobile.ui.main.api;

import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.tspmobile.bean.AdvertisementBean;
import com.fendatix.tspmobile.bean.CallCenterBean;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MainApi {

    /**
     * 车辆实时状态
     */
    @GET("https://api.carmaker.example:9602/vehicle//realStatus")
    Observable<BaseRespose<HomeCarStatusBean>> getRealStatus(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);

    /**
     * 车辆控制
     */
    @GET("https://api.carmaker.example:9602/vehicle/control")
    Observable<BaseRespose<String>> sendVehicleControl(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);

    /**
     * 激活SIM卡
     */
    @GET("https://api.carmaker.example:9602/sim/activation")
    Observable<BaseRespose<String>> activateSim(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @POST("https://api.carmaker.example:9602/user//info")
    Observable<BaseRespose<UserInfoBean>> getUserInfo(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);

    /**
     * 获取广告
     */
    @GET("https://api.carmaker.example:9602/service/advertisements")
    Observable<BaseRespose<List<AdvertisementBean>>> getAdvertisements(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);

    /**
     * 获取帮助中心
     */
    @GET("https://api.carmaker.example:9602/service/callCenter")
    Observable<BaseRespose<CallCenterBean>> getCallCenter(
            @Header("Cache-Control") String cacheControl,
            @QueryMap Map<String, Object> params);
}
