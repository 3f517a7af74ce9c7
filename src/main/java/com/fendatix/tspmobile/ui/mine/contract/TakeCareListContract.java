/*
 * Declares the care card list screen: Presenter.load hands a map to the flow, and Model.fetch
 * yields one TakeCareListBean for it.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TakeCareListBean;

import java.util.Map;

import rx.Observable;

/**
 * 关爱卡列表页面contract
 */

public interface TakeCareListContract {
    abstract class Presenter extends BasePresenter<View2, Model> {
        /**
         * 加载关爱卡列表
         */
        public abstract void load(Map<String, Object> headers);
    }


    /**
     * There are two outcomes: showList receives the bean, and showEmpty takes no argument and
     * stands for the blank page. Choosing between them is left to the presenter implementation.
     */
    interface View2 extends BaseView {
        /**
         * 显示关爱卡列表的数据
         */
        void showList(TakeCareListBean beans);

        /**
         * 无数据需要展示空白页
         */
        void showEmpty();
    }

    interface Model extends BaseModel {
        /**
         * 获取关爱卡列表
         */
        Observable<TakeCareListBean> fetch(Map<String, Object> headers);
    }
}
