/*
 * Fetches a rescue detail for the given params and shows it, with the view's loading state on
 * while the request runs. On success the indicator is stopped before showRescueDetail. On failure
 * the message is logged and handed to showErrorTip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RescueDetailBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.RescueDetailContract;

import java.util.Map;

public class RescueDetailPresenter extends RescueDetailContract.RescueDetailPresenter {

    @Override
    public void loadRescueDetail(Map<String, Object> param) {
        mRxManage.add(((RescueDetailContract.RescueDetailModel) mModel).requestRescueDetail(param)
                .subscribe(new LoadingSubscriber<RescueDetailBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Unlike the list presenters, the loading text is the loading string
                        // resource rather than an empty string; it is resolved through mContext
                        // when the subscription starts.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(RescueDetailBean rescueDetailBean) {
                        mView.stopLoading();
                        mView.showRescueDetail(rescueDetailBean);
                    }

                    @Override
                    protected void handleMessage(String errorMsg) {
                        LogUtils.loge(errorMsg);
                        mView.showErrorTip(errorMsg);
                    }
                }));
    }
}
