/*
 * Wraps a single BookableBean, which stays null until assigned.
 */
package com.fendatix.tspmobile.bean;

public class BookAvailableBean {
    public BookableBean serverisreservable; //是否可预约
}
