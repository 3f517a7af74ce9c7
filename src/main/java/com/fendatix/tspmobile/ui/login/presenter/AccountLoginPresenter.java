/*
 * Sends an account registration request through the contract's model and passes the outcome to the
 * view. register subscribes to mModel.register(params) with a LoadingSubscriber and adds the
 * subscription to mRxManage, so it is tracked along with the presenter's other requests. The view
 * gets a loading text when the subscription starts, then either the registration result or an
 * error tip.
 */
package com.fendatix.tspmobile.ui.login.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.login.contract.RegisterContract;

import java.util.Map;

public class AccountLoginPresenter extends RegisterContract.RegisterPresenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void register(Map<String, Object> params) {
        mRxManage.add(mModel.register(params)
                .subscribe(new LoadingSubscriber<LoginResultBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text is shown from onStart, so it is on screen before any
                        // result or error arrives.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(LoginResultBean o) {
                        LogUtils.logi(o.toString());
                        mView.stopLoading();
                        mView.showRegisterResult(o);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        // On failure the message is logged and given to showErrorTip; this path
                        // makes no stopLoading call of its own.
                        LogUtils.loge("message", msg);
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
