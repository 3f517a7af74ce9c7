/*
 * Loads the maintenance-order list for the view, both on direct calls and when an "update maintain
 * order list" event is posted through mRxManage. Each request's result goes to showMaintainOrders
 * after the loading indicator is stopped. A failure is logged, shown as a short toast and passed
 * to the view as an error tip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.MaintainOrderBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.MaintainOrderListContract;

import java.util.Map;

import rx.functions.Action1;

public class MaintainOrderPresenter extends MaintainOrderListContract.MaintainOrderListPresenter {
    @Override
    public void onStart() {
        super.onStart();
        // The handler is registered in onStart, so it exists only once onStart has run. Whatever
        // the sender posts is cast unchecked to the Map of request params, so any other payload
        // throws ClassCastException.
        mRxManage.on("update maintain order list", new Action1<Object>() {
            @Override
            public void call(final Object o) {
                // onLoadFinished runs before the new request is sent, so the view is reset before any
                // result arrives.
                mView.onLoadFinished();
                loadMaintainOrders((Map<String, Object>) o);
            }
        });
    }

    @Override
    public void loadMaintainOrders(Map<String, Object> params) {
        mRxManage.add(((MaintainOrderListContract.MaintainOrderListModel) mModel).requestMaintainOrders(params).subscribe(new LoadingSubscriber<MaintainOrderBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void handleData(MaintainOrderBean maintainOrderBean) {
                mView.stopLoading();
                mView.showMaintainOrders(maintainOrderBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {

                LogUtils.logd("message", errorMsg);
                ToastUitl.showShort(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
