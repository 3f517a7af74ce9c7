/*
 * Holds one page of past care records: paging counts in page_info and rows of InfoListBean in
 * resultData. Each row has the store name, service mileage, VIN, appointment bill id and date.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class TakeCareRecordBean {

    /**
     * total_count : 3
     * total_page : 1
     * page_index : 1
     * page_size : 10
     */

    public PageInfoBean page_info;
    public List<InfoListBean> resultData;

    public static class InfoListBean {
        /**
         * storeName : 4s点
         * takeCareMeter : 4000
         * appointBillId : TG20171025661075
         * takeCareDate : 2017-10-25
         */

        public String storeName;
        /**
         * The only int among the row fields; the other four are strings.
         */
        public int takeCareMeter;
        public String vincode;
        public String appointBillId;
        public String takeCareDate;
    }
}
