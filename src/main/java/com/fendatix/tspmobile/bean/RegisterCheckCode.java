/*
 * Holds the verification code and the last four ID-card digits returned for registration; toString
 * prints both.
 */
package com.fendatix.tspmobile.bean;

/**
 * 注册验证码信息
 */

public class RegisterCheckCode {
    public String verification_code;
    public String idcard_last_four;


    @Override
    public String toString() {
        return "RegisterCheckCode{" +
                "verification_code='" + verification_code + '\'' +
                ", idcard_last_four='" + idcard_last_four + '\'' +
                '}';
    }
}
