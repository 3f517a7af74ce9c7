/*
 * Holds the server's suggested repair items and forgotten repair items, plus the bookability flag;
 * toString prints all three.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;

public class BookMaintainBean implements Serializable {
    /**
     * Either list may be null until assigned.
     */
    public List<BookMaintainItemBean> serverrepairitemadvise; //常规
    public List<BookMaintainItemBean> serverrepairitemforget; //遗忘项目
    public BookableBean serverisreservable;  //是否可预约

    @Override
    public String toString() {
        return "BookMaintainBean{" +
                "serverrepairitemadvise=" + serverrepairitemadvise +
                ", serverrepairitemforget=" + serverrepairitemforget +
                ", serverisreservable=" + serverisreservable +
                '}';
    }
}
