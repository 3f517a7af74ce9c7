/*
 * Declares the traffic card fee order detail screen, where load pairs with Model.fetchDetail and
 * View2.showDetail over MyTrafficOrderDetailBean.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.MyTrafficOrderDetailBean;

import java.util.Map;

import rx.Observable;

/**
 * 我的流量卡费详情Contract
 */

public interface TrafficOrderDetailContract {
    abstract class Presenter extends BasePresenter<View2, Model> {

        public abstract void load(Map<String, Object> params);
    }


    /**
     * Does not extend BaseView, so showDetail is its only method.
     */
    interface View2 {
        void showDetail(MyTrafficOrderDetailBean bean);
    }

    interface Model extends BaseModel {
        Observable<MyTrafficOrderDetailBean> fetchDetail(Map<String, Object> params);
    }
}
