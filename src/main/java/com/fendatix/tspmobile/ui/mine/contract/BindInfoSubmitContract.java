package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;

import java.util.Map;

import rx.Observable;

/**
 * 绑定信息提交
 */
public interface BindInfoSubmitContract {
    /**
     * Same shape as SimpleResultContract, but the reply is parsed into SubmitBindInfoBean and
     * handed to View2.showResult.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {

        /**
         * 绑定信息提交
         */
        public abstract void load(Map<String, Object> params);
    }


    interface View2 extends BaseView {
        /**
         * 展示提交后的绑定结果
         */
        void showResult(SubmitBindInfoBean result);
    }

    /**
     * SubmitBindInfoBean is also the bind type returned by ViolationListContract2.Model.fetchBind
     * and VerifyModel.requestSubmitBind.
     */
    interface Model extends BaseModel {
        /**
         * 获取绑定信息提交的结果
         */
        Observable<SubmitBindInfoBean> fetch(Map<String, Object> params);
    }
}
