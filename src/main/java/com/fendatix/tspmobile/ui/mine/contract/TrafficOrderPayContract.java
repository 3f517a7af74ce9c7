/*
 * Declares the traffic card fee payment screen in three steps: confirming the order, paying and
 * querying the payment state. Each presenter method matches one Model fetch and one View2 show by
 * bean type: loadConfirm with fetchConfirm and showConfirm, pay with fetchPay and showPay, and
 * queryPayState with fetchPayState and showPayState.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TrafficOrderConfirmBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayBean;
import com.fendatix.tspmobile.bean.TrafficOrderPayStateBean;

import java.util.Map;

import rx.Observable;

/**
 * 我的流量卡费
 */

public interface TrafficOrderPayContract {
    /**
     * Nothing declared here orders the three calls, so sequencing is up to the caller.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void loadConfirm(Map<String, Object> params);

        public abstract void pay(Map<String, Object> params);

        public abstract void queryPayState(Map<String, Object> params);
    }


    interface View2 extends BaseView {
        void showConfirm(TrafficOrderConfirmBean bean);

        void showPay(TrafficOrderPayBean bean);

        void showPayState(TrafficOrderPayStateBean bean);

    }

    interface Model extends BaseModel {
        Observable<TrafficOrderConfirmBean> fetchConfirm(Map<String, Object> params);

        Observable<TrafficOrderPayBean> fetchPay(Map<String, Object> params);

        Observable<TrafficOrderPayStateBean> fetchPayState(Map<String, Object> params);
    }
}
