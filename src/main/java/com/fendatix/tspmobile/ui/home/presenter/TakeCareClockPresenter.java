/*
 * Loads a take-care clock entry and shows it. fetchTakeCareClock subscribes to the model's
 * loadTakeCareClock with LoadingSubscriber set to true. It shows its own loading text, stops the
 * loading when data arrives, and passes the TakeCareClockBean to the view. The subscription is
 * held by mRxManage, and this class does not override onStart.
 */
package com.fendatix.tspmobile.ui.home.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareClockBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.home.contract.TakeCareClockContract;

import java.util.Map;

public class TakeCareClockPresenter extends TakeCareClockContract.TakeCareClockPresenter {

    @Override
    public void fetchTakeCareClock(Map<String, Object> map) {
        // Loading starts in onStart and stops before the clock is shown; failures reach the
        // view as an error tip.
        mRxManage.add(mModel.loadTakeCareClock(map).subscribe(new LoadingSubscriber<TakeCareClockBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text comes from R.string.loading through mContext, so it follows the
                // app's resources and locale.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(TakeCareClockBean takeCareClockBean) {
                // The bean is logged before stopLoading, so logging happens while the loading
                // indicator is still up.
                LogUtils.logd(takeCareClockBean);
                mView.stopLoading();
                mView.showTakeCareClock(takeCareClockBean);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.logd(message);
                // The message is logged at debug level and also handed to the view.
                mView.showErrorTip(message);
            }

        }));
    }
}
