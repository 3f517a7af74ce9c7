/*
 * Holds the default VIN code from the bind submission, with a toString that prints it.
 */
package com.fendatix.tspmobile.bean;

/**
 * Description: 提交绑定信息==》返回 bind
 */
public class SubmitBindInfoBean {

    public String default_vincode;

    @Override
    public String toString() {
        return "SubmitBindInfoBean{" +
                "default_vincode='" + default_vincode + '\'' +
                '}';
    }
}
