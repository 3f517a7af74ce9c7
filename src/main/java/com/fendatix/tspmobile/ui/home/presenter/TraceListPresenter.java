/*
 * Lists drive traces and deletes them. fetchDriveTrace shows a loading indicator, then the
 * CarTraceListBean2, and turns messages into an error tip. deleteDriveTrace shows no loading
 * indicator of its own, reports its String result to showDeleteResult, and only logs messages.
 * Both subscriptions are added to mRxManage.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.TraceContract;

import java.util.Map;

public class TraceListPresenter extends TraceContract.TracePresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void fetchDriveTrace(Map<String, Object> map) {
        mRxManage.add(mModel.loadDriveTrace(map).subscribe(new LoadingSubscriber<CarTraceListBean2>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // Loading text comes from R.string.loading.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(CarTraceListBean2 carTraceListBean) {
                LogUtils.logd(carTraceListBean);
                // stopLoading runs before showDriveTrace, so the list is displayed after the
                // indicator is cleared.
                mView.stopLoading();
                mView.showDriveTrace(carTraceListBean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void deleteDriveTrace(Map<String, Object> map) {
        // The raw LoadingSubscriber passes Object to handleData, which is cast to String. The
        // false flag matches fetchDriveTrace.
        mRxManage.add(mModel.deleteDriveTrace(map).subscribe(new LoadingSubscriber(mContext, false) {
            @Override
            protected void handleData(Object o) {
                handleDeleteResult((String) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            protected void handleDeleteResult(String o) {
                mView.showDeleteResult(o);
            }

            @Override
            protected void handleMessage(String message) {
                // Delete messages are only logged, so the view is not told when a delete reports a
                // message.
                LogUtils.logd(message);
            }
        }));
    }
}
