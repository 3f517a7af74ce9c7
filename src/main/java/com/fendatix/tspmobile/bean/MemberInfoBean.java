/*
 * Gathers the signed-in member's login result with vehicle status, gesture-password tracking,
 * data-plan balances and a badge count in one Serializable object. gestureRemainTimes,
 * gestureInvalid and lastQueryTime belong together for tracking gesture attempts. This class only
 * stores them and never changes them itself.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * 用户车辆信息
 */

public class MemberInfoBean implements Serializable {
    /**
     * Fixes the serialization version; changing it stops instances serialized before the change
     * from being deserialized.
     */
    static final long serialVersionUID = 3526650518054679251L;


    //登录请求的基础信息
    public LoginResultBean mLoginResultBean;

    /**
     * Booleans default to false, so a newly built object reads as not bound and not activated.
     */
    public boolean isBinded;    //是否已绑定车辆
    public boolean isActiviate; //设备是否激活


    public int veh_count; 	//客户名下车辆数量
    public String plate_number;	//车牌号
    public String cur_total_mileage;	//行驶里程
    public String cus_oil_mass; 	//油量
    public String battery_voltage;  //电池电压
    public String drive_trace_count_str;	//驾驶轨迹里程
    public int inner_temperature;	//内饰温度
    public String next_takeCare_kilo_meter; //下次保养里程
    public String next_takeCare_kilo_meter_index;   //下次保养天数


    public String inner_modelcode;  //车型编码
    public String veh_model_code;   //车型编号

    public String traceopen_flag;

    public String finger_flag;  //是否开启了指纹识别

    /**
     * Each new object starts at 5; a deserialized object instead takes its saved count from the
     * stream.
     */
    public int gestureRemainTimes = 5;  //手势密码使用次数
    public boolean gestureInvalid;  //手势密码是否因为达到输入次数上限而不可用
    public String lastQueryTime;    //手势密码最近一次使用时间
    public boolean firstShowSafeCodeGuiding;    //第一次成功驱动车辆，引导用户输入二级密码


    public String remain_data_flow;   //剩余流量值/字节为单位
    public String remain_voice;   //剩余语音值 / 分钟为单位
    public String bucket;   //水桶值/千米为单位


    public int appBadgerCount;    //服务通知显示的角标


    @Override
    public String toString() {
        // The nested login result prints through its own toString, and only some of this class's
        // fields are included: isActiviate, inner_modelcode, veh_model_code and finger_flag are
        // left out. The int inner_temperature is printed inside quotes, for example
        // inner_temperature='0'.
        return "MemberInfoBean{" +
                "mLoginResultBean=" + mLoginResultBean +
                ", isBinded=" + isBinded +
                ", veh_count=" + veh_count +
                ", plate_number='" + plate_number + '\'' +
                ", cur_total_mileage='" + cur_total_mileage + '\'' +
                ", cus_oil_mass='" + cus_oil_mass + '\'' +
                ", battery_voltage='" + battery_voltage + '\'' +
                ", drive_trace_count_str='" + drive_trace_count_str + '\'' +
                ", inner_temperature='" + inner_temperature + '\'' +
                ", next_takeCare_kilo_meter='" + next_takeCare_kilo_meter + '\'' +
                ", next_takeCare_kilo_meter_index='" + next_takeCare_kilo_meter_index + '\'' +

                ", gestureRemainTimes=" + gestureRemainTimes +
                ", gestureInvalid=" + gestureInvalid +
                ", lastQueryTime=" + lastQueryTime +
                ", firstShowSafeCodeGuiding=" + firstShowSafeCodeGuiding +

                ", remain_data_flow=" + remain_data_flow +
                ", remain_voice=" + remain_voice +
                ", bucket=" + bucket +

                ", appBadgerCount=" + appBadgerCount +
                ", traceopen_flag=" + traceopen_flag +

                '}';
    }
}
