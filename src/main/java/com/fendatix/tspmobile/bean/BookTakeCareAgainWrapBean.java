/*
 * Pairs a TakeCareChangeDetail with a TakeCareAvailabeBean so both can be passed on together; the
 * constructor stores both references as given.
 */
package com.fendatix.tspmobile.bean;

/**
 * 传递给下一级 -维保预约的 - 再次预约实体
 */
public class BookTakeCareAgainWrapBean {
    public TakeCareChangeDetail mChangeDetail;
    public TakeCareAvailabeBean takeCareAvailabeBean;

    public BookTakeCareAgainWrapBean(TakeCareChangeDetail mChangeDetail,
            TakeCareAvailabeBean takeCareAvailabeBean) {
        this.mChangeDetail = mChangeDetail;
        this.takeCareAvailabeBean = takeCareAvailabeBean;
    }
}
