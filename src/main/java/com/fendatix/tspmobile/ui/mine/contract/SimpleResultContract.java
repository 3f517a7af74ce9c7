package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * 简单返回结果，提交意见
 */

public interface SimpleResultContract {
    /**
     * load takes the opinion fields as one map. The outcome reaches the screen only through
     * View2.showResult.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * 提交意见
         */
        public abstract void load(Map<String, Object> params);
    }

    interface View2 extends BaseView {
        /**
         * 展示结果弹框
         */
        void showResult(String message);
    }

    /**
     * fetch emits the server reply as a plain String, not a bean.
     */
    interface Model extends BaseModel {
        /**
         * 提交意见反馈
         */
        Observable<String> fetch(Map<String, Object> params);
    }
}
