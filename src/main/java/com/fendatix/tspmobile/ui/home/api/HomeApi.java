package com.fendatix.tspmobile.ui.home.api;

import com.fendatix.commons.basebean.BaseRespose;
import com.fendatix.tspmobile.bean.CarHealthBean;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.bean.CarTraceDetailBean;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.bean.RescueDetailBean;
import com.fendatix.tspmobile.bean.TakeCareClockBean;
import com.fendatix.tspmobile.bean.TakeCareRecordBean;
import com.fendatix.tspmobile.bean.UserMessageListBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 首页网络API接口
 */

public interface HomeApi {

    //行程列表接口
    @GET("https://api.telematics.example:9602/vehicle/driveTrace")
    Observable<BaseRespose<CarTraceListBean2>> getDriveTrace(@Header("Cache-Control") String cacheControl,
                                                             @QueryMap Map<String, Object> map2);

    //行程列表删除接口
    @GET("https://api.telematics.example:9602/vehicle/driveTrace/delete")
    Observable<BaseRespose<String>> deleteDriveTrace(@Header("Cache-Control") String cacheControl,
                                                     @QueryMap Map<String, Object> map2);

    //行程详情接口
    @GET("https://api.telematics.example:9602/vehicle/driveTrace/details")
    Observable<BaseRespose<CarTraceDetailBean>> getDriveTraceDetails(@Header("Cache-Control") String cacheControl,
                                                                     @QueryMap Map<String, Object> map2);

    //养车提醒接口
    @POST("https://api.telematics.example:9602/service/takeCare/takeCareClock")
    Observable<BaseRespose<TakeCareClockBean>> postTakeCareClock(@Header("Cache-Control") String cacheControl,
                                                                 @Body Map<String, Object> map);

    //养车记录接口
    @POST("https://api.telematics.example:9602/service/takeCare/takeCareRecords")
    Observable<BaseRespose<TakeCareRecordBean>> postTakeCareRecords(@Header("Cache-Control") String cacheControl,
                                                                    @Body Map<String, Object> map);

    //用户消息获取接口
    @GET("https://api.telematics.example:9602/user/messages")
    Observable<BaseRespose<UserMessageListBean>> getUserMessages(@Header("Cache-Control") String cacheControl,
                                                                 @QueryMap Map<String, Object> map2);

    //状态更新接口
    @GET("https://api.telematics.example:9602/user/messages/status/update")
    Observable<BaseRespose<String>> updateMessageStatus(@Header("Cache-Control") String cacheControl,
                                                        @QueryMap Map<String, Object> map2);

    //状态更新接口
    @GET("https://api.telematics.example:9602/user/messages/status/update")
    Observable<BaseRespose<String>> updateMessageStatusSecond(@Header("Cache-Control") String cacheControl,
                                                              @QueryMap Map<String, Object> map2);

    //车况检测接口
    @GET("https://api.telematics.example:9602/vehicle/detection")
    Observable<BaseRespose<CarHealthBean>> getCarHealth(@Header("Cache-Control") String cacheControl,
                                                @QueryMap Map<String, Object> map2);

    //车辆位置接口
    @GET("https://api.telematics.example:9602/vehicle//realPosition")
    Observable<BaseRespose<CarPosBean>> getRealPosition(@Header("Cache-Control") String cacheControl,
                                                         @QueryMap Map<String, Object> map2);

    //救援详情接口
    @POST("https://api.telematics.example:9602/service/repair/rescueCarPosition")
    Observable<BaseRespose<RescueDetailBean>> postRescueCarPosition(@Header("Cache-Control") String cacheControl,
                                                                    @Body Map<String, Object> map);

}
