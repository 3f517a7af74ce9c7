package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * 我的积分
 */

public class PointsBean {


    /**
     * myPoint : 我的积分
     * myPointUnit : 分
     * integralPro : 本周已兑换积分
     * integralUse : 本周可兑换积分
     * pointStatement : [{"pointType":"1","vinCode":"1","points":"收取积分","pointKind":"收支类型","remark":"remark","balance":"余额","pointDate":"2017年2月5日"}]
     * page_info : {"is_more":false}
     * allNum : 总页数
     */

    public String myPoint;
    public String myPointUnit;
    public String integralPro;
    public String integralUse;
    public PageInfoBean page_info;
    /**
     * Page total, kept as a string.
     */
    public String allNum;
    /**
     * Entries for the current page; page_info.is_more says whether more follow.
     */
    public List<PointStatementBean> pointStatement;


    /**
     * One points statement line. Every value is a string, pointDate included, as display text.
     */
    public static class PointStatementBean {
        /**
         * pointType : 1
         * vinCode : 1
         * points : 收取积分
         * pointKind : 收支类型
         * remark : remark
         * balance : 余额
         * pointDate : 2017年2月5日
         */

        public String pointType;
        public String vinCode;
        public String points;
        public String pointKind;
        public String remark;
        public String balance;
        public String pointDate;
    }
}
