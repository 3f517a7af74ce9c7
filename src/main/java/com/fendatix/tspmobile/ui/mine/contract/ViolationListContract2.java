/*
 * Declares a screen that loads violation data and vehicle bind info through separate calls:
 * loadViolations with fetchViolations and showViolations, and loadBind with fetchBind and
 * showBindInfo.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.ViolationListBean;

import java.util.Map;

import rx.Observable;

/**
 * 违章一合一服务
 */

public interface ViolationListContract2 {
    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * 请求违章数据
         */
        public abstract void loadViolations(Map<String, Object> params);

        /**
         * 请求绑定信息
         */
        public abstract void loadBind(Map<String, Object> params);
    }


    /**
     * Does not extend BaseView. showBindInfo takes SubmitBindInfoBean, the same type that
     * BindInfoSubmitContract and VerifyModel.requestSubmitBind return.
     */
    interface View2 {
        /**
         * 展示违章数据
         */
        void showViolations(ViolationListBean vioBean);

        /**
         * 展示绑定数据
         */
        void showBindInfo(SubmitBindInfoBean bindInfo);
    }

    interface Model extends BaseModel {
        Observable<ViolationListBean> fetchViolations(Map<String, Object> params);

        Observable<SubmitBindInfoBean> fetchBind(Map<String, Object> params);
    }
}
