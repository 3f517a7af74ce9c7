/*
 * Holds a route's segment names and a list of positions, each with a name, a number, a status code
 * and a checked flag for the user's selection.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * 查询路线取出的解析结果
 */

public class PositionListBean {

    public String itemSegment;
    public String itemSegmentShort;
    public List<PositionStatusListBean> positionStatusList;

    public static class PositionStatusListBean {
        public String positioName;
        public String positionNumber;   //编号
        /**
         * This is a string code, so compare it against "0", "1" or "2" as text, not as numbers.
         */
        public String positionSate; //状态（0可进入 2完成 1排队中）
        public boolean checked; //用户选择中

        @Override
        public String toString() {
            return "PositionStatusListBean{" +
                    "positioName='" + positioName + '\'' +
                    ", positionNumber='" + positionNumber + '\'' +
                    ", positionSate='" + positionSate + '\'' +
                    ", checked=" + checked +
                    '}';
        }
    }

}
