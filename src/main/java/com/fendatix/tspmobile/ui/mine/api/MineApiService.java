/*
 * Declares the Retrofit endpoints behind the "mine" screens: repair, rescue and care records,
 * evaluations, storage info, vehicle binding, geofences, user updates, drive trace, flow-package
 * orders, points and wallet. Every method takes a Cache-Control header value first and returns an
 * RxJava 1 Observable of BaseRespose around the typed result, so a request goes out only when the
 * Observable is subscribed. Each annotation holds an absolute URL, which Retrofit uses instead of
 * the base URL. Methods with @Body send their map serialized as the request body, while @QueryMap
 * methods put every entry in the query string, even on POST.
 */
package com.fendatix.tspmobile.ui.mine.api;

import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.bean.EvaluateBean;
import com.fendatix.tspmobile.bean.EvaluateOptionBean;
import com.fendatix.tspmobile.bean.MaintainDetailBean;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.bean.MaitainItemBean;
import com.fendatix.tspmobile.bean.MyTrafficOrderDetailBean;
import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;
import com.fendatix.tspmobile.bean.MyWalletBean;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.PointsBean;
import com.fendatix.tspmobile.bean.RescueDetailBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCareListBean;
import com.fendatix.tspmobile.bean.TrafficOrderConfirmBean;
import com.fendatix.tspmobile.bean.TrafficOrderIdBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayStateBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The first argument goes straight into the Cache-Control header, and Retrofit leaves the header
 * out when that value is null.
 */
public interface MineApiService {
    /**
     * 获取可报修事项
     */
    @POST("https://api.example:9602/service/repair/repairDetailOptions")
    Observable<BaseRespose<MaitainItemBean>> getMaintainItems(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * The evaluation map goes in the body, and the reply is an EvaluateBean rather than a bare
     * String.
     */
    @POST("https://api.example:9602/service/repair/evaluate")
    Observable<BaseRespose<EvaluateBean>> getEvaluate(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * The care list and care detail calls have the same header-plus-body shape and differ only in
     * path and result bean.
     */
    @POST("https://api.example:9602/service/takeCare/list")
    Observable<BaseRespose<TakeCareListBean>> getTakeCareList(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    @POST("https://api.example:9602/service/takeCare/detail")
    Observable<BaseRespose<TakeCareDetailBean>> getTakeCareDetail(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * 获取救援详情数据
     */
    @POST("https://api.example:9602/service/repair//rescueDetail")
    Observable<BaseRespose<RescueDetailBean>> getRescueDetail(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * 获取评价选项
     */
    @POST("https://api.example:9602/service/repair/evaluteOptions")
    Observable<BaseRespose<EvaluateOptionBean>> getEvaluateOptions(@Header("Cache-Control") String ch);

    /**
     * This is a GET, so the map becomes query parameters, and Retrofit throws before sending if
     * any key or value is null.
     */
    @GET("https://api.example:9602/user//query/ossInfo")
    Observable<BaseRespose<OssBean>> getOssInfo(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * Verify and submit are POSTs without a body, and their parameters travel only in the query
     * string.
     */
    @POST("https://api.example:9602/vehicle//bind/verify")
    Observable<BaseRespose<UserImgVerifyBean>> verifyUserImg(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * Submit returns the same SubmitBindInfoBean type that unbindVehicle returns.
     */
    @POST("https://api.example:9602/vehicle//bind/submit")
    Observable<BaseRespose<SubmitBindInfoBean>> submitBindInfo(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * A String result means the caller gets back only what BaseRespose wraps, with no typed
     * fields.
     */
    @POST("https://api.example:9602/vehicle//changeDefault")
    Observable<BaseRespose<String>> changeDefaultVehicle(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);

    /**
     * The user update is sent as a GET, so every field to change appears in the URL.
     */
    @GET("https://api.example:9602/user//update")
    Observable<BaseRespose<String>> updateUser(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> params);

    /**
     * Unlike the other vehicle calls, the trace update sends its map as the request body.
     */
    @POST("https://api.example:9602/vehicle/driveTrace/update")
    Observable<BaseRespose<String>> updateDriveTrace(@Header("Cache-Control") String ch, @Body Map<String, Object> params);
    /**
     * Like the user update, this is a GET with query parameters and a String result.
     */
    @GET("https://api.example:9602/user//operate/auth")
    Observable<BaseRespose<String>> authOperate(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> params);

    @GET("https://api.example:9602/vehicle//navigation/destination")
    Observable<BaseRespose<String>> getNavigationDestination(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * The geofence add, delete and update calls return Strings, and only the list call below
     * returns a bean.
     */
    @POST("https://api.example:9602/vehicle//geofence/add")
    Observable<BaseRespose<String>> addGeofence(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * The list comes back as one CarFenceListItemBean wrapped in BaseRespose.
     */
    @POST("https://api.example:9602/vehicle//geofences")
    Observable<BaseRespose<CarFenceListItemBean>> getGeofences(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    /**
     * Delete and update take query maps just as add does, so the fence to act on has to be
     * identified by an entry in the map.
     */
    @POST("https://api.example:9602/vehicle//geofence/delete")
    Observable<BaseRespose<String>> deleteGeofence(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);
    @POST("https://api.example:9602/vehicle//geofence/update")
    Observable<BaseRespose<String>> updateGeofence(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);

    /**
     * Unbinding reuses the binding result bean.
     */
    @POST("https://api.example:9602/vehicle/unbound")
    Observable<BaseRespose<SubmitBindInfoBean>> unbindVehicle(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);

    /**
     * Unlike the other service paths, feedback sends its map as query parameters instead of a
     * body.
     */
    @POST("https://api.example:9602/service/feedback")
    Observable<BaseRespose<String>> submitFeedback(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> paramsMap);

    /**
     * 获取流量包
     */
    @POST("https://api.example:9602/order/flowPackages")
    Observable<BaseRespose<TrafficPackageBean>> getFlowPackages(@Header("Cache-Control") String ch,
        @QueryMap Map<String, Object> params);

    /**
     * Nothing here orders the pre-order, create, pay and pay-state calls, so callers have to chain
     * them.
     */
    @POST("https://api.example:9602/order/order")
    Observable<BaseRespose<TrafficOrderIdBean>> createOrder(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    /**
     * The pre-order returns a TrafficOrderConfirmBean.
     */
    @POST("https://api.example:9602/order/preOrder")
    Observable<BaseRespose<TrafficOrderConfirmBean>> getPreOrder(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    /**
     * Payment returns a TrafficOrderPayBean, and the settled state is fetched separately through
     * getOrderPayState.
     */
    @POST("https://api.example:9602/order/orderPay")
    Observable<BaseRespose<TrafficOrderPayBean>> payOrder(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    /**
     * The order list and order detail calls both use query maps and return separate list and
     * detail beans.
     */
    @POST("https://api.example:9602/order/orders")
    Observable<BaseRespose<MyTrafficOrderListBean>> getOrders(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    @POST("https://api.example:9602/order/orderDetails")
    Observable<BaseRespose<MyTrafficOrderDetailBean>> getOrderDetails(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    /**
     * Pay state is a separate request, so callers poll or query it after payOrder.
     */
    @POST("https://api.example:9602/order//orderPayMent")
    Observable<BaseRespose<TrafficOrderPayStateBean>> getOrderPayState(@Header("Cache-Control") String ch, @QueryMap Map<String, Object> paramsMap);

    /**
     * Points and wallet records are served under the repair path and take their map as the body.
     */
    @POST("https://api.example:9602/service/repair/userIntegralRecord")
    Observable<BaseRespose<PointsBean>> getPointsRecord(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    @POST("https://api.example:9602/service/repair/userWalletRecord")
    Observable<BaseRespose<MyWalletBean>> getWalletRecord(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * The repair list, detail and insert calls all send body maps, and only insert returns a bare
     * String.
     */
    @POST("https://api.example:9602/service/repair/list")
    Observable<BaseRespose<MaintainOrderBean>> getMaintainOrders(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    @POST("https://api.example:9602/service/repair/detail")
    Observable<BaseRespose<MaintainDetailBean>> getMaintainDetail(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

    /**
     * Creating a repair order gives back only a String, so no new order bean is returned.
     */
    @POST("https://api.example:9602/service/repair/insert")
    Observable<BaseRespose<String>> insertMaintainOrder(@Header("Cache-Control") String ch,
        @Body Map<String, Object> params);

}
