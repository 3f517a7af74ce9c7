/*
 * Holds what a login returns for one user: the token, identity details, vehicle details and
 * security-setting flags, each as a string. toString writes every field onto a single line.
 * Because the class is Serializable, a whole instance can be stored or passed; any field added
 * later must also be serializable.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

//用户登录的请求结果
public class LoginResultBean implements Serializable {
    public String access_token; //令牌
    public String user_id;  //用户编号
    public String user_code;    //用户手机号码
    public String app_safe_password;    //app二级密码
    public String VINCode;  //车架号
    public String plate_number; //车牌号
    public String user_photo_img; //用户头像
    public String id_card;   //身份证后4位

    public String gesture;   //手势密码
    /**
     * These flags are strings, so checks must compare against the text "0" or "1", not numbers; a
     * field that was never set is null.
     */
    public String safe_pwd_flag;    //是否已设置过二级密码：0未设置1已设置
    public String gesture_flag; //是否已设置过手势密码：0未设置1已设置

    public String user_name; //用户姓名
    public String user_alias;    //用户昵称
    public String finger_flg;   //是否设置过指纹：0未设置1已设置

    public String create_time;  //用户账号创建时间

    public String finger_control_flag;  //0：没有控制权，1：有控制权
    public String traceopen_flag;   //0：没开，1：开了

    //车型编号
    public String inner_modelcode;

    @Override
    public String toString() {
        // Builds name='value' pairs in declaration order; a null field prints as the text null,
        // still inside the quotes.
        return "LoginResultBean{" +
                "access_token='" + access_token + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_code='" + user_code + '\'' +
                ", app_safe_password='" + app_safe_password + '\'' +
                ", VINCode='" + VINCode + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", user_photo_img='" + user_photo_img + '\'' +
                ", id_card='" + id_card + '\'' +
                ", gesture='" + gesture + '\'' +
                ", safe_pwd_flag='" + safe_pwd_flag + '\'' +
                ", gesture_flag='" + gesture_flag + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_alias='" + user_alias + '\'' +
                ", finger_flg='" + finger_flg + '\'' +

                ", create_time='" + create_time + '\'' +

                ", finger_control_flag='" + finger_control_flag + '\'' +
                ", traceopen_flag='" + traceopen_flag + '\'' +
                ", inner_modelcode='" + inner_modelcode + '\'' +
                '}';
    }
}
