/*
 * Pairs one booking date with its list of BookTimeBean entries.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

//预约维修时间
public class MaintainBookTimeBean{
    public String appointmentDate;  //预约日期
    public List<BookTimeBean> dateList;
}
