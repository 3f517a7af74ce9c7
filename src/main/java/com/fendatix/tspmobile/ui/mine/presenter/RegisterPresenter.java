package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.RegisterCheckContract;

import java.util.Map;

/**
 * Implements RegisterCheckContract. It checks a code, sends a code and submits the registration.
 */
public class RegisterPresenter extends RegisterCheckContract.RegisterCheckPresenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void checkRegisterCode(Map<String, Object> params) {
        mRxManage.add(mModel.requestCheckCode(params)
                .subscribe(new LoadingSubscriber<RegisterCheckCode>(mContext, false) {

                    // Paired with stopLoading in handleData.
                    @Override
                    public void showDialog() {
                        super.showDialog();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    // Assumes a non-null RegisterCheckCode, because toString is called on it
                    // before the view is updated.
                    @Override
                    protected void handleData(RegisterCheckCode data) {
                        LogUtils.logi(data.toString());
                        mView.stopLoading();
                        mView.showCheckCodeResult(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge("message", message);
                        mView.showErrorTip(message);
                    }
                }));
    }


    @Override
    public void sendRegisterCode(Map<String, Object> params) {
        mRxManage.add(mModel.requestSendCode(params)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void showDialog() {
                        super.showDialog();
                    }

                    protected void showResult(String msg) {
                        mView.showSendCodeResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {

                        mView.showErrorTip(message);
                    }
                }));

    }

    @Override
    public void submitRegister(Map<String, Object> params) {
        mRxManage.add(mModel.requestSubmit(params)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void showDialog() {
                        super.showDialog();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    // stopLoading sits in showResult, so it runs only when a result string
                    // arrives.
                    protected void showResult(String msg) {
                        mView.stopLoading();
                        mView.showSubmitRegisterResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                }));
    }
}
