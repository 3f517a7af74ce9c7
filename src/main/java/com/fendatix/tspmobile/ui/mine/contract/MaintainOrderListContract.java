/*
 * Loads a page of orders as one MaintainOrderBean: the presenter's loadMaintainOrders calls
 * requestMaintainOrders and hands the result to showMaintainOrders.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.MaintainOrderBean;

import java.util.Map;

import rx.Observable;

public interface MaintainOrderListContract {
    interface MaintainOrderListModel extends BaseModel {
        Observable<MaintainOrderBean> requestMaintainOrders(Map<String, Object> paramsMap);
    }

    interface MaintainOrderListView extends BaseView {
        /**
         * Carries no data, so it can mark the end of a load separately from delivering the list.
         */
        void onLoadFinished();

        void showMaintainOrders(MaintainOrderBean result);
    }

    abstract class MaintainOrderListPresenter extends BasePresenter<MaintainOrderListView, MaintainOrderListModel> {
        public abstract void loadMaintainOrders(Map<String, Object> paramsMap);
    }
}
