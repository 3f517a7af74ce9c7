/*
 * Wraps a real-time status message, with message_type and msg at the top level and the
 * HomeCarStatusBean snapshot under data.veh_real_status. toString nests the inner beans' toString
 * output and prints null for any missing level.
 */
package com.fendatix.tspmobile.bean;

public class HomeCarStatusWrapBean {

    public DataBean data;
    public String message_type;
    public String msg;

    @Override
    public String toString() {
        return "HomeCarStatusWrapBean{" +
                "data=" + data +
                ", message_type='" + message_type + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {

        public HomeCarStatusBean veh_real_status;

        @Override
        public String toString() {
            return "DataBean{" +
                    "veh_real_status=" + veh_real_status +
                    '}';
        }
    }
}
