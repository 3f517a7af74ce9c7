/*
 * Combines a booking time-slot result and a cost breakdown in one object; toString prints both.
 */
package com.fendatix.tspmobile.bean;

public class BookTimeAndCostDetailBean {
    public MaintainBookTimeBean serverreservationstatebydate;
    public BookCostDetailBean serverexpaydetail;

    @Override
    public String toString() {
        return "BookTimeAndCostDetailBean{" +
                "serverreservationstatebydate=" + serverreservationstatebydate +
                ", serverexpaydetail=" + serverexpaydetail +
                '}';
    }
}
