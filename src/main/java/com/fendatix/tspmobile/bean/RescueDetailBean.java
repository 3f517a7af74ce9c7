package com.fendatix.tspmobile.bean;

/**
 * 救援的详情的返回结果
 */

public class RescueDetailBean {


    /**
     * rescuePlateNo : 救援车牌号
     * adviserName : 服务顾问名称
     * adviserTel : 服务顾问电话
     * billStartTime : 救援时间
     * recuseCause : 故障详情
     * serviceStationPosition : {"latitude":"服务进站纬度","longitude":"服务进站经度"}
     * rescueCarPosition : {"latitude":"车辆获救位置纬度","longitude":"车辆获救位置经度"}
     * modelcode : 车型编码
     * dmsRepRescueCode : 救援code
     * billStatus : 救援状态
     * platenumber : 车牌号
     * serviceStationName : 服务站名称
     * vehRealPositon : {"latitude":0,"longitude":0}
     * createdDate : 创建时间（预约时间）
     */

    public String rescuePlateNo;
    public String adviserName;
    public String adviserTel;
    public String billStartTime;
    public String recuseCause;
    /**
     * Present as a field although the key list above does not mention it.
     */
    public String billEndTime;
    /**
     * Latitude and longitude are strings here and must be parsed before use.
     */
    public ServiceStationPositionBean serviceStationPosition;
    public RescueCarPositionBean rescueCarPosition;
    public String modelcode;
    public String dmsRepRescueCode;
    public String billStatus;
    public String platenumber;
    public String serviceStationName;
    /**
     * Doubles rather than strings like the two positions above. A missing value reads as 0, 0,
     * which looks the same as a real zero.
     */
    public VehRealPositonBean vehRealPositon;
    public String createdDate;

    public static class ServiceStationPositionBean {
        /**
         * latitude : 服务进站纬度
         * longitude : 服务进站经度
         */

        public String latitude;
        public String longitude;
    }

    public static class RescueCarPositionBean {
        /**
         * latitude : 车辆获救位置纬度
         * longitude : 车辆获救位置经度
         */

        public String latitude;
        public String longitude;
    }

    public static class VehRealPositonBean {
        /**
         * latitude : 0
         * longitude : 0
         */

        public double latitude;
        public double longitude;
    }
}
