/*
 * Validates login form input. Each check shows a short toast naming the problem and returns false,
 * or returns true without a toast when the value passes.
 */
package com.fendatix.tspmobile.util;

import android.text.TextUtils;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;

/**
 * 输入验证类
 */
public class InputValidator {

    /**
     * 密码校验
     *
     * @param password
     * @return
     */
    public static boolean checkPassword(String password) {
        // Only emptiness is checked, so any non-empty password passes.
        boolean isPassword = true;
        // 密码非空验证
        if (TextUtils.isEmpty(password)) {
            ToastUitl.showShort(R.string.password_empty_tips);
            isPassword = false;
        }
        return isPassword;
    }

    /**
     * 手机号校验
     *
     * @param mobile
     * @return
     */
    public static boolean checkMobile(String mobile) {
        // Null and empty input are reported first. After that only the length is tested and must
        // be exactly 11 characters, and the length toast appears for both 10 and 12 characters.
        boolean isMobile = false;
        // 手机号非空验证
        if (TextUtils.isEmpty(mobile)) {
            ToastUitl.showShort(R.string.mobile_empty_tips);
        } else if (mobile.length() != 11) {
            ToastUitl.showShort(R.string.mobile_is_short);
        } else {
            isMobile = true;
        }
        return isMobile;
    }

    /**
     * 验证码校验
     *
     * @param checkCode
     * @return
     */
    public static boolean checkCheckCode(String checkCode) {
        boolean isCheckCode = true;
        if (TextUtils.isEmpty(checkCode)) {
            ToastUitl.showShort(R.string.checkCode_is_empty);
            isCheckCode = false;
        }
        return isCheckCode;
    }

}
