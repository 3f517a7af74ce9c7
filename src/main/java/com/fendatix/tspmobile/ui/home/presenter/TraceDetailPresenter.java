/*
 * Loads a trace's detail points as a list and shows it, with a loading indicator that starts when
 * the subscription starts. The list is already unwrapped by the model, so handleData receives the
 * List itself rather than a bean. Messages become an error tip.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarTraceDetailBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.TraceDetailContract;

import java.util.List;
import java.util.Map;

public class TraceDetailPresenter extends TraceDetailContract.TraceDetailPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void fetchDriveTraceDetails(Map<String, Object> map) {
        // Passes false to LoadingSubscriber. The loading indicator comes from the view, as the
        // onStart below shows.
        mRxManage.add(mModel.loadDriveTraceDetails(map).subscribe(new LoadingSubscriber<List<CarTraceDetailBean.DriveTraceDetailsBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(List<CarTraceDetailBean.DriveTraceDetailsBean> driveTraceDetailsBeen) {
                // Here the list is shown before stopLoading, which is the reverse of the order the
                // other fetches use.
                mView.showDriveTraceDetails(driveTraceDetailsBeen);
                mView.stopLoading();
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
                // The message is logged at debug level and passed to showErrorTip.
                mView.showErrorTip(message);
            }
        }));
    }
}
