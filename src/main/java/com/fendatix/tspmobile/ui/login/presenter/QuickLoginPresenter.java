/*
 * Submits a password update through the model and shows the returned LoginResultBean, or an error
 * tip, on the view. The subscription is kept in mRxManage with the presenter's other requests.
 */
package com.fendatix.tspmobile.ui.login.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.login.contract.UpdatePasswordContract.UpdatePasswordPresenter;

import java.util.Map;

public class QuickLoginPresenter extends UpdatePasswordPresenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void updatePassword(Map<String, Object> params) {
        mRxManage.add(mModel.updatePassword(params)
                .subscribe(new LoadingSubscriber<LoginResultBean>(mContext, true) {
                    @Override
                    protected void handleData(LoginResultBean bean) {
                        mView.showUpdateResult(bean);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        LogUtils.loge("message", msg);
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
