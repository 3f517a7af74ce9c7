/*
 * Grouped form of the booking suggestions: each map in serverrepairitemadvise goes from a category
 * code to that category's items, alongside the bookability flag.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BookMaintainWrapBean implements Serializable {
    public BookableBean serverisreservable;  //是否可预约

    /**
     * Unlike BookMaintainBean, there is no separate list of forgotten items here.
     */
    public List<Map<String, List<BookMaintainItemBean>>> serverrepairitemadvise;

    /**
     * Takes the list first and the flag second, the reverse of the field order.
     */
    public BookMaintainWrapBean(List<Map<String, List<BookMaintainItemBean>>> serverrepairitemadvise, BookableBean serverisreservable) {
        this.serverrepairitemadvise = serverrepairitemadvise;
        this.serverisreservable = serverisreservable;
    }

    @Override
    public String toString() {
        return "BookMaintainBean{" +
                "serverrepairitemadvise=" + serverrepairitemadvise +
                ", serverisreservable=" + serverisreservable +
                '}';
    }
}
