package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * 我的钱包
 */

public class MyWalletBean {

    /**
     * myWallet : 我的钱包
     * myWalletUnit : 元
     * subsidizedPro : 本月已使用额度
     * subsidizedUse : 本月可使用额度
     * page_info : {"is_more":false}
     * allNum : 总页数
     * walletStatement : [{"moneyType":"1","moneyKind":"收支类型","vinCode":"1","money":"支付/收取","balance":"余额","remakr":"money","moneyDate":"money"},{"moneyType":"1","moneyKind":"收支类型","vinCode":"1","money":"支付/收取","balance":"余额","remakr":"money","moneyDate":"money"}]
     */

    public String myWallet;
    public String myWalletUnit;
    public String subsidizedPro;
    public String subsidizedUse;
    public PageInfoBean page_info;
    /**
     * Page total, kept as a string.
     */
    public String allNum;
    public List<WalletStatementBean> walletStatement;

    /**
     * One wallet statement line. All values are strings as in the sample.
     */
    public static class WalletStatementBean {
        /**
         * moneyType : 1
         * moneyKind : 收支类型
         * vinCode : 1
         * money : 支付/收取
         * balance : 余额
         * remakr : money
         * moneyDate : money
         */

        public String moneyType;
        public String moneyKind;
        public String vinCode;
        public String money;
        public String balance;
        /**
         * Spelled like the sample key "remakr". If keys map by field name, renaming the field
         * loses the value.
         */
        public String remakr;
        public String moneyDate;
    }

}
