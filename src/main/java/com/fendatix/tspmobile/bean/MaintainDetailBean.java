package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * 保养或维修详情的结果
 */

public class MaintainDetailBean implements Serializable {
    public String RepairRecordID; //维修service_uuid
    public String CreatedDate;  //创建时间
    public String SevstoreName; //服务站名称
    public String BillStatus;   //订单状态
    public String ReserveTime;  //预约时间
    public String PlateNumber;  //车牌号
    public String DmsRepAppointmentCode;   //维修预约code
    public String DmsRepBillCode;   //维修工单code
    public String AdviserName; //服务顾问名称
    public String AdviserTel; //服务顾问电话
    public String BillStartTime;    //维修开始时间
    public String BillEndTime;  //维修结束时间
    public String CarLatitude; //车辆纬度
    public String CarLongitude;   //车辆经度
    public String AddressDetail;    //车辆详细地址
    public String StoreCode;    //服务站编号
    public String AdviserCode;  //服务顾问用户编号

    public String Hotline;  //服务站电话
    /**
     * Coordinates are kept as strings and must be parsed before map use.
     */
    public String storelatitude;    //服务站纬度
    public String storelongitude;   //服务站经度
    public String businessHours;    //服务站工作时间
    public String bootoomNotice;    //底部重要通知
    public String starttime;    //保养预约第一个日期
    public String endtime;  //保养预约最后一个日期
    public String UserId;   //用户id
    public String VINCode;  //车架vincode
    public String AppraiseCont; //评论内容
    public String AppraiseDegree;   //评论星级
    public String deduction;    //优惠信息
    public String expectedEndTime;    //预计完成时间
    /**
     * Same key name as RepairDetailBean.ActuallyAmount, but a separate field at the outer level.
     */
    public String ActuallyAmount;   //预计金额

    public RepairDetailBean repairDetail;   //维修详情的详细参数
    /**
     * Nested inside the Serializable outer bean, so it must stay Serializable or serializing the
     * outer bean throws NotSerializableException.
     */
    public static class RepairDetailBean implements Serializable{
        public String repairAllCost;    //维修费用支出
        public String carpartsAllCost;  //配件费用支出
        public String allCost;  //总计费用支出
        public String ActuallyAmount;   //实际支付金额
        public String expdPay;    //用户支付金额
        public String gasSubsityCosts;    //政府补贴金额
    }

    public String modelcode;


}
