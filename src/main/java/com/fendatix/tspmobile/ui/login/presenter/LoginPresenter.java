/*
 * Sends a login request through the contract's model and passes the outcome to the view. login
 * subscribes to mModel.login(params), adds the subscription to mRxManage and lets a
 * LoadingSubscriber drive the view: a loading text on start, then stopLoading and showLoginResult
 * on data, or showErrorTip with the message on failure.
 */
package com.fendatix.tspmobile.ui.login.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.login.contract.LoginContract;

import java.util.Map;

public class LoginPresenter extends LoginContract.LoginPresenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void login(Map<String, Object> params) {
        mRxManage.add(mModel.login(params)
                .subscribe(new LoadingSubscriber<LoginResultBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(LoginResultBean o) {
                        // The result is logged through its toString before the loading text is
                        // hidden and the view receives the result.
                        LogUtils.logi(o.toString());
                        mView.stopLoading();
                        mView.showLoginResult(o);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        LogUtils.loge("message", msg);
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
