/*
 * Loads take-care records and shows them, with a loading indicator around the request. The
 * subscription is registered with mRxManage. On the message path, messages are logged at error
 * level and shown as an error tip.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareRecordBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.TakeCareRecordContract;

import java.util.Map;

public class TakeCareRecordPresenter extends TakeCareRecordContract.TakeCareRecordPresenter {

    @Override
    public void fetchTakeCareRecords(Map<String, Object> map) {

        // Passes false to LoadingSubscriber, unlike TakeCareClockPresenter, which passes true.
        mRxManage.add(mModel.loadTakeCareRecords(map).subscribe(new LoadingSubscriber<TakeCareRecordBean>(mContext, false) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(TakeCareRecordBean takeCareRecordBean) {
                // Loading is stopped before the records are handed to the view.
                mView.stopLoading();
                mView.showTakeCareRecords(takeCareRecordBean);
            }

            @Override
            protected void handleMessage(String message) {
                // Logged at error level, where most presenters here use debug.
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));

    }
}
