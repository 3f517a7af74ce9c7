/*
 * Retrofit service interface for the remote booking and take-care endpoints. Every method maps to
 * one HTTP call and returns an RxJava Observable of BaseRespose wrapping a typed payload. The
 * three GET methods send their map as query parameters. All other methods use PUT and send the map
 * as the request body. Every method takes a Cache-Control header value as its first argument, so
 * each caller chooses caching per request.
 */
package com.fendatix.tspmobile.ui.service.api;

import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.tspmobile.bean.BookAvailableBean;
import com.fendatix.tspmobile.bean.BookMaintainAgainBean;
import com.fendatix.tspmobile.bean.BookMaintainBean;
import com.fendatix.tspmobile.bean.BookTimeAndCostDetailBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.bean.TakeCareAvailabeBean;
import com.fendatix.tspmobile.bean.TakeCareChangeDetail;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.bean.TakeCareTimeAndCost;
import com.fendatix.tspmobile.bean.TakeCareVipBean;
import com.fendatix.tspmobile.bean.ViolationDetailBean;
import com.fendatix.tspmobile.bean.ViolationListBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations. Each URL is absolute, so it replaces
 * the base URL set on the Retrofit instance. Calling a method only creates an Observable; the
 * request is sent when it is subscribed to, and each new subscription sends it again.
 */
public interface ServiceApi {
    /**
     * The first argument becomes the Cache-Control request header, and Retrofit leaves the header
     * out when the value is null. Each map entry becomes a query parameter. A null map, key or
     * value makes Retrofit throw IllegalArgumentException.
     */
    @GET("https://api.carservice.example:9602/service/takeCare")
    Observable<BaseRespose<StationStoreInfoBean>> getStationStoreInfo(@Header("Cache-Control") String str, @QueryMap Map<String, Object> map);

    @GET("https://api.carservice.example:9602/vehicle/vehicles")
    Observable<BaseRespose<ViolationListBean>> getViolationList(@Header("Cache-Control") String str, @QueryMap Map<String, Object> map);

    @GET("https://api.carservice.example:9602/vehicle/breakRules")
    Observable<BaseRespose<ViolationDetailBean>> getViolationDetail(@Header("Cache-Control") String str, @QueryMap Map<String, Object> map);

    /**
     * In PUT calls the map is serialized as the body by the converter registered on the Retrofit
     * instance, so key names are sent exactly as the caller puts them.
     */
    @PUT("https://api.carservice.example:9602/service/reflect/serverrepairitemadvise_serverisreservable")
    Observable<BaseRespose<BookMaintainBean>> queryMaintainAdvise(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    /**
     * This method and queryReservationStateByDate return the same BookTimeAndCostDetailBean type
     * from different endpoints, so one result type covers both calls.
     */
    @PUT("https://api.carservice.example:9602/service/reflect/serverreservationstatebydate_serverexpaydetail")
    Observable<BaseRespose<BookTimeAndCostDetailBean>> queryMaintainTimeAndCostDetail(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/reflect/serverreservationstatebydate")
    Observable<BaseRespose<BookTimeAndCostDetailBean>> queryReservationStateByDate(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    /**
     * The payload type is String, so the response data is read as a plain string rather than as a
     * bean.
     */
    @PUT("https://api.carservice.example:9602/service/repair/insert")
    Observable<BaseRespose<String>> insertRepair(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/repair/re_bespeak")
    Observable<BaseRespose<BookMaintainAgainBean>> rebookRepair(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/reflect/serverisreservable")
    Observable<BaseRespose<BookAvailableBean>> checkReservable(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/preTakeCareInfo")
    Observable<BaseRespose<TakeCareTimeAndCost>> getPreTakeCareTimeAndCost(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/serviceStationWorkstation")
    Observable<BaseRespose<TakeCareVipBean>> getServiceStationWorkstation(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    /**
     * saveTakeCareInfo, changeTakeCareInfo, cancelTakeCareInfo and reschedulingTakeCare all return
     * TakeCareOrderSubmit, so their results share one type.
     */
    @PUT("https://api.carservice.example:9602/service/takeCare/saveTakeCareInfo")
    Observable<BaseRespose<TakeCareOrderSubmit>> saveTakeCareInfo(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/selectTackCareInfoForChange")
    Observable<BaseRespose<TakeCareChangeDetail>> selectTakeCareInfoForChange(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/changeTakeCareInfo")
    Observable<BaseRespose<TakeCareOrderSubmit>> changeTakeCareInfo(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/cancleTakeCareInfo")
    Observable<BaseRespose<TakeCareOrderSubmit>> cancelTakeCareInfo(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/ifHaveIngTackCareInfo")
    Observable<BaseRespose<TakeCareAvailabeBean>> hasOngoingTakeCareInfo(@Header("Cache-Control") String str, @Body Map<String, Object> map);

    @PUT("https://api.carservice.example:9602/service/takeCare/reschedulingTakeCare")
    Observable<BaseRespose<TakeCareOrderSubmit>> reschedulingTakeCare(@Header("Cache-Control") String str, @Body Map<String, Object> map);
}
