/*
 * Declares the care card detail screen, which both loads a detail and submits an order. The types
 * pair each step: load with Model.fetchDetail and View2.showDetail over TakeCareDetailBean, and
 * submit with Model.submitOrder and View2.showSubmitResult over TakeCareOrderSubmit.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;

import java.util.Map;

import rx.Observable;

/**
 * 关爱卡详情二合一
 */

public interface TakeCareDetailContract {
    /**
     * The two entry points take separate maps, and nothing declared here makes a submit wait for a
     * load.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * 加载
         */
        public abstract void load(Map<String, Object> params);

        /**
         * 提交
         */
        public abstract void submit(Map<String, Object> params);
    }


    interface View2 extends BaseView {
        /**
         * 展示关爱卡详情界面
         */
        void showDetail(TakeCareDetailBean bean);

        /**
         * 展示提交的后的结果
         */
        void showSubmitResult(TakeCareOrderSubmit bean);
    }

    interface Model extends BaseModel {
        /**
         * 请求关爱卡详情
         */
        Observable<TakeCareDetailBean> fetchDetail(Map<String, Object> headers);

        /**
         * 提交订单
         */
        Observable<TakeCareOrderSubmit> submitOrder(Map<String, Object> params);
    }
}
