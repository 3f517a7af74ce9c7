/*
 * Holds a single call-center phone number string, which stays null until assigned.
 */
package com.fendatix.tspmobile.bean;

public class CallCenterBean {

    public String call_center_number;  //电话
}
