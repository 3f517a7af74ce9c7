/*
 * Sends a rescue result request with the given params and passes the returned string to the view's
 * showResult. Failures are logged and shown as an error tip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.SimpleResultContract;

import java.util.Map;

public class RescueResultPresenter extends SimpleResultContract.Presenter {

    @Override
    public void load(Map<String, Object> param) {
        mRxManage.add(((SimpleResultContract.Model) mModel).fetch(param)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String s) {
                        // handleData goes through the local helper showSubmitResult, which only
                        // forwards to the view. No loading indicator is shown or stopped anywhere
                        // in this presenter.
                        showSubmitResult(s);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void showSubmitResult(String s) {
                        mView.showResult(s);
                    }

                    @Override
                    protected void handleMessage(String errorMsg) {
                        LogUtils.loge(errorMsg);
                        mView.showErrorTip(errorMsg);
                    }
                }));
    }
}
