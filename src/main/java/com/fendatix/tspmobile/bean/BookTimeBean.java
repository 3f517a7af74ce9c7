/*
 * Holds one time slot's text and type with a checked flag for selection; the no-argument
 * constructor leaves both strings null and checked false.
 */
package com.fendatix.tspmobile.bean;

public class BookTimeBean {
    public String time;
    public String type;
    public boolean checked; //是否选中

    public BookTimeBean() {
    }

    public BookTimeBean(String time, String type, boolean checked) {
        this.time = time;
        this.type = type;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "BookTimeBean{" +
                "time='" + time + '\'' +
                ", type='" + type + '\'' +
                ", checked=" + checked +
                '}';
    }
}
