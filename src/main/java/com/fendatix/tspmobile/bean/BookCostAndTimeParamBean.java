/*
 * Groups the cost-request parameters and the time-request parameters in one object; each is null
 * until assigned.
 */
package com.fendatix.tspmobile.bean;

public class BookCostAndTimeParamBean {
    public BookCostItemParameterBean serverexpaydetail;
    public BookTimeItemParameterBean serverreservationStateByDate;
}
