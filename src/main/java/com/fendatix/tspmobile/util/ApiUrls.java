/*
 * Collects the server endpoint strings and small helpers for request parameters. Every URL is
 * built at class load by concatenating onto BASE_URL or one of the section bases, so editing a
 * base changes every constant derived from it. The helpers build parameter maps, read and write
 * query strings, and create explicit intents on the application context.
 */
package com.fendatix.tspmobile.util;

import android.content.Intent;
import android.util.Log;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.tspmobile.constants.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class ApiUrls {
    /**
     * Ends with a slash; each section base appends its name plus another slash.
     */
    public static final String BASE_URL="https://api.vehicle-service.example:9602/";
    public static final String VEHICLE_BASE=BASE_URL+"vehicle/";
    /**
     * Suffixes that begin with a slash follow a base that already ends in one, so this value holds
     * vehicle// followed by bind; suffixes without a leading slash, like breakRules below, give a
     * single slash.
     */
    public static final String VEHICLE_BIND=VEHICLE_BASE+"/bind";
    public static final String VEHICLE_BIND_SUBMIT=VEHICLE_BASE+"/bind/submit";
    public static final String VEHICLE_BIND_VERIFY=VEHICLE_BASE+"/bind/verify";
    public static final String VEHICLE_CHANGE_DEFAULT=VEHICLE_BASE+"/changeDefault";
    public static final String VEHICLE_REAL_POSITION=VEHICLE_BASE+"/realPosition";
    public static final String VEHICLE_NAVIGATION_DESTINATION=VEHICLE_BASE+"/navigation/destination";
    public static final String VEHICLE_GEOFENCE=VEHICLE_BASE+"/geofence";
    public static final String VEHICLE_GEOFENCE_ADD=VEHICLE_BASE+"/geofence/add";
    public static final String VEHICLE_GEOFENCE_UPDATE=VEHICLE_BASE+"/geofence/update";
    public static final String VEHICLE_GEOFENCES=VEHICLE_BASE+"/geofences";
    public static final String VEHICLE_GEOFENCE_DELETE=VEHICLE_BASE+"/geofence/delete";
    public static final String USER_BASE=BASE_URL+"user/";
    public static final String USER_OPERATE_AUTH=USER_BASE+"/operate/auth";
    public static final String USER_LOGIN=USER_BASE+"/login";
    public static final String USER_LOGOUT=USER_BASE+"/logout";
    public static final String USER_REGISTER=USER_BASE+"/register";
    public static final String USER_UPDATE=USER_BASE+"/update";
    public static final String USER_UPDATE_PASSWORD_LOGIN=USER_BASE+"/update/passwordAndLogin";
    public static final String USER_INFO=USER_BASE+"/info";
    public static final String USER_OSS_INFO=USER_BASE+"/query/ossInfo";
    /**
     * Nested under USER_BASE, giving a user/mobile/ prefix.
     */
    public static final String USER_MOBILE_BASE=USER_BASE+"mobile/";
    public static final String USER_MOBILE_SEND_SMS_AUTH=USER_MOBILE_BASE+"/sendSMSAuth";
    public static final String USER_MOBILE_VERIFICATION=USER_MOBILE_BASE+"/verfication";
    public static final String VEHICLE_BREAK_RULES=VEHICLE_BASE+"breakRules";
    public static final String VEHICLE_CONTROL=VEHICLE_BASE+"control";
    public static final String VEHICLE_DRIVE_TRACE=VEHICLE_BASE+"driveTrace";
    public static final String VEHICLE_DRIVE_TRACE_DELETE=VEHICLE_BASE+"driveTrace/delete";
    public static final String VEHICLE_DRIVE_TRACE_DETAILS=VEHICLE_BASE+"driveTrace/details";
    public static final String VEHICLE_DRIVE_TRACE_UPDATE=VEHICLE_BASE+"driveTrace/update";
    public static final String VEHICLE_LIST=VEHICLE_BASE+"vehicles";
    public static final String VEHICLE_REAL_STATUS=VEHICLE_BASE+"/realStatus";
    public static final String USER_MESSAGES=USER_BASE+"messages";
    public static final String USER_MESSAGE_STATUS_UPDATE=USER_BASE+"messages/status/update";
    public static final String USER_MESSAGE_DETAIL_PAGE=USER_BASE+"messages/detail.html";
    public static final String VEHICLE_WAKE=VEHICLE_BASE+"/wake";
    public static final String VEHICLE_UNBOUND=VEHICLE_BASE+"unbound";
    public static final String VEHICLE_DETECTION=VEHICLE_BASE+"detection";
    public static final String SERVICE_BASE=BASE_URL+"service/";
    public static final String SERVICE_TAKE_CARE=SERVICE_BASE+"takeCare";
    public static final String SERVICE_TAKE_CARE_CANCEL=SERVICE_BASE+"takeCare/cancleTakeCareInfo";
    public static final String SERVICE_TAKE_CARE_IN_PROGRESS=SERVICE_BASE+"takeCare/ifHaveIngTackCareInfo";
    public static final String SERVICE_TAKE_CARE_LIST=SERVICE_BASE+"takeCare/list";
    public static final String SERVICE_TAKE_CARE_PRE_INFO=SERVICE_BASE+"takeCare/preTakeCareInfo";
    public static final String SERVICE_TAKE_CARE_SAVE=SERVICE_BASE+"takeCare/saveTakeCareInfo";
    public static final String SERVICE_TAKE_CARE_CLOCK=SERVICE_BASE+"takeCare/takeCareClock";
    public static final String SERVICE_TAKE_CARE_WORKSTATION=SERVICE_BASE+"takeCare/serviceStationWorkstation";
    public static final String SERVICE_TAKE_CARE_RESCHEDULE=SERVICE_BASE+"takeCare/reschedulingTakeCare";
    public static final String SERVICE_TAKE_CARE_DETAIL=SERVICE_BASE+"takeCare/detail";
    public static final String SERVICE_TAKE_CARE_CHANGE=SERVICE_BASE+"takeCare/changeTakeCareInfo";
    public static final String SERVICE_TAKE_CARE_SELECT_FOR_CHANGE=SERVICE_BASE+"takeCare/selectTackCareInfoForChange";
    public static final String SERVICE_TAKE_CARE_RECORDS=SERVICE_BASE+"takeCare/takeCareRecords";

    public static final String SERVICE_REPAIR_BASE=SERVICE_BASE+"repair/";
    /**
     * Builds the same string as SERVICE_REPAIR_RESCUE_CAR_POSITION, since SERVICE_REPAIR_BASE is
     * SERVICE_BASE plus repair/.
     */
    public static final String SERVICE_RESCUE_CAR_POSITION=SERVICE_BASE+"repair/rescueCarPosition";
    public static final String SERVICE_REPAIR_RESCUE_DETAIL=SERVICE_REPAIR_BASE+"/rescueDetail";
    public static final String SERVICE_REPAIR_INSERT=SERVICE_REPAIR_BASE+"insert";
    public static final String SERVICE_REPAIR_REBESPEAK=SERVICE_REPAIR_BASE+"re_bespeak";
    public static final String SERVICE_REPAIR_INTEGRAL_RECORD=SERVICE_REPAIR_BASE+"userIntegralRecord";
    public static final String SERVICE_REPAIR_WALLET_RECORD=SERVICE_REPAIR_BASE+"userWalletRecord";
    public static final String SERVICE_REPAIR_LIST=SERVICE_REPAIR_BASE+"list";
    public static final String SERVICE_REPAIR_DETAIL=SERVICE_REPAIR_BASE+"detail";
    public static final String SERVICE_REPAIR_DETAIL_OPTIONS=SERVICE_REPAIR_BASE+"repairDetailOptions";
    public static final String SERVICE_REPAIR_RESCUE_CAR_POSITION=SERVICE_REPAIR_BASE+"rescueCarPosition";
    public static final String SERVICE_REPAIR_EVALUATE=SERVICE_REPAIR_BASE+"evaluate";
    public static final String SERVICE_REPAIR_EVALUATE_OPTIONS=SERVICE_REPAIR_BASE+"evaluteOptions";
    public static final String SERVICE_UPGRADE=SERVICE_BASE+"upgrade";
    public static final String SERVICE_FEEDBACK=SERVICE_BASE+"feedback";
    public static final String SERVICE_HELP_BROCHURE=SERVICE_BASE+"helpBrochure";
    public static final String SERVICE_PRIVACY_POLICY=SERVICE_BASE+"privacyPolicy";
    public static final String SERVICE_CALL_CENTER=SERVICE_BASE+"callCenter";
    public static final String SERVICE_TERMS=SERVICE_BASE+"serviceTerms";
    public static final String SERVICE_ADVERTISEMENTS=SERVICE_BASE+"advertisements";
    public static final String SIM_ACTIVATION=BASE_URL+"sim/activation";
    public static final String ORDER_BASE =BASE_URL+"order/";
    public static final String ORDER_FLOW_PACKAGES=ORDER_BASE+"flowPackages";
    public static final String ORDER_ORDER=ORDER_BASE+"order";
    public static final String ORDER_PRE_ORDER=ORDER_BASE+"preOrder";
    public static final String ORDER_PAYMENT=ORDER_BASE+"/orderPayMent";
    public static final String ORDER_PAY=ORDER_BASE+"orderPay";
    public static final String ORDER_LIST=ORDER_BASE+"orders";
    public static final String ORDER_DETAILS=ORDER_BASE+"orderDetails";
    /**
     * The four constants after this one spell out the same service/reflect/ prefix instead of
     * using this constant, so changing it does not change them.
     */
    public static final String SERVICE_REFLECT_BASE=BASE_URL+"service/reflect/";
    public static final String REPAIR_ITEM_ADVISE_RESERVABLE=BASE_URL+"service/reflect/serverrepairitemadvise_serverisreservable";
    public static final String RESERVATION_STATE_BY_DATE_EXPAY_DETAIL=BASE_URL+"service/reflect/serverreservationstatebydate_serverexpaydetail";
    public static final String RESERVATION_STATE_BY_DATE=BASE_URL+"service/reflect/serverreservationstatebydate";
    public static final String SERVICE_REPAIR_IS_RESERVABLE=BASE_URL+"service/reflect/serverisreservable";

    /**
     * Returns a new map on each call, holding the JSON text under the single key params; a null
     * json is stored as a null value, which HashMap allows.
     */
    public static Map<String,Object> wrapParams(String json){
        Map<String,Object> params=new HashMap<>();
        try {
            params.put("params",json);
        }catch (Exception e){
            Log.e("TAG", e.getMessage());
        }
        return params;
    }

    public static Map<String,Object> createUserParams(){
        Map<String,Object> params=new HashMap<>();
        // Stores the value AppConstants.currentValueAlt holds at call time.
        params.put("userCode",AppConstants.currentValueAlt);
        return params;
    }

    /**
     * Splits on & and then each pair on the first = only, so values may contain =: for a=1&b=x=y
     * and key b the result is x=y. The first matching key wins, matching is exact with no URL
     * decoding, and a missing key gives an empty string. A null query throws NullPointerException.
     */
    public static String getQueryValue(String query,String key){
        String result="";
        String []params= query.split("&");
        for (String param:params
             ) {
            String []values=param.split("=",2);
            // values[0] always exists because split returns at least one element; a pair such as
            // =5 has an empty key.
            if(values[0].equals(key)){
                // 没有等号时 split 不会产生第二项
                result=values.length>1?values[1]:"";
                break;
            }
        }
        return result;
    }

    /**
     * Joins each entry as key=value followed by &, then cuts at the last &, which is always the
     * trailing one: {a=1, b=2} gives a=1&b=2&, then a=1&b=2. An empty map leaves end at -1 and
     * returns an empty string. Order follows the map's iteration order, a null value becomes the
     * text null, and nothing is URL-encoded.
     */
    public static String toQueryString(Map<String,Object> params){
        String queryStr="";
        for (Map.Entry<String,Object> entry:params.entrySet()
                ) {
            queryStr+=entry.getKey()+"="+entry.getValue()+"&";
        }
        int end=queryStr.lastIndexOf("&");
        return end<0?queryStr:queryStr.substring(0,end);
    }

    /**
     * Builds an explicit intent on the application context with no flags; starting it from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK added by the caller.
     */
    public static Intent newIntent(Class clazz){
        return new Intent(BaseApplication.getInstance(),clazz);
    }
}
