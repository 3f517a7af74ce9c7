/*
 * Loads the flow-package order list: loadTrafficOrders passes its map to requestTrafficOrders, and
 * the MyTrafficOrderListBean, the same type getOrders returns, goes to showTrafficOrders.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.MyTrafficOrderListBean;

import java.util.Map;

import rx.Observable;

public interface TrafficOrderListContract {
    interface TrafficOrderListModel extends BaseModel {
        Observable<MyTrafficOrderListBean> requestTrafficOrders(Map<String, Object> paramsMap);
    }

    interface TrafficOrderListView extends BaseView {
        void showTrafficOrders(MyTrafficOrderListBean result);
    }

    abstract class TrafficOrderListPresenter extends BasePresenter<TrafficOrderListView, TrafficOrderListModel> {
        public abstract void loadTrafficOrders(Map<String, Object> paramsMap);
    }
}
