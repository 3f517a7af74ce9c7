/*
 * Declares the screen that lists traffic card fee packages and creates an order for one.
 * loadPackage pairs with fetchPackage and showPackage over TrafficPackageBean, and createOrder
 * pairs with fetchOrderId and showOrderId over TrafficOrderIdBean.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TrafficOrderIdBean;
import com.fendatix.tspmobile.bean.TrafficPackageBean;

import java.util.Map;

import rx.Observable;

/**
 * 流量卡费套餐和卡费订单id
 */

public interface TrafficPackageContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void loadPackage(Map<String, Object> params);

        /**
         * createOrder yields only a TrafficOrderIdBean, which View2.showOrderId receives.
         */
        public abstract void createOrder(Map<String, Object> params);
    }


    interface View2 extends BaseView {
        void showPackage(TrafficPackageBean bean);

        void showOrderId(TrafficOrderIdBean bean);

    }

    interface Model extends BaseModel {
        Observable<TrafficPackageBean> fetchPackage(Map<String, Object> params);

        Observable<TrafficOrderIdBean> fetchOrderId(Map<String, Object> params);
    }
}
