/*
 * Drives two steps of a verification flow: sendSms asks the model to send a code, and verify
 * submits one, each with a params map from the caller. Each request is added to mRxManage and uses
 * a LoadingSubscriber that shows a loading text through the view when it starts. Data hides the
 * loading text and goes to showSmsResult or showVerifyResult, and an error message goes to
 * showErrorTip.
 */
package com.fendatix.tspmobile.ui.login.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.login.contract.VerificationContract.VerificationPresenter;

import java.util.Map;

public class RegisterCheckCodePresenter extends VerificationPresenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void sendSms(Map<String, Object> params) {
        mRxManage.add(mModel.sendSms(params)
                .subscribe(new LoadingSubscriber<RegisterCheckCode>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(RegisterCheckCode bean) {
                        LogUtils.logi(bean.toString());
                        mView.stopLoading();
                        mView.showSmsResult(bean);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        LogUtils.loge("message", msg);
                        mView.showErrorTip(msg);
                    }
                }));
    }

    @Override
    public void verify(Map<String, Object> params) {
        mRxManage.add(mModel.verify(params)
                .subscribe(new LoadingSubscriber(mContext, false) {
                    @Override
                    protected void handleData(Object o) {
                        onVerifySuccess((String) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    // Hides the loading text and passes the verification message to the view. It
                    // is called only from handleData above.
                    protected void onVerifySuccess(String msg) {
                        mView.stopLoading();
                        mView.showVerifyResult(msg);
                    }

                    @Override
                    protected void handleMessage(String msg) {
                        LogUtils.loge("message", msg);
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
