/*
 * Runs the phone-binding steps through mModel: request a check code, verify it, then bind the
 * mobile, with each reply going to its own view method. Nothing here enforces that order. Each
 * method can be called alone and starts its own request registered with mRxManage. The code
 * request and the bind show a loading message when they start and stop it when data arrives, while
 * verification shows none.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.RegisterCheckCode;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.RegisterCheckContract;

import java.util.Map;

/**
 * Implements RegisterCheckContract. It requests a code, verifies it and binds the new mobile.
 */
public class RegisterPresenter extends RegisterCheckContract.RegisterCheckPresenter {

    /**
     * Adds nothing beyond the base onStart, and no event handler is registered for this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requestCheckCode(Map<String, Object> params) {
        mRxManage.add(mModel.requestCheckCode(params)
                .subscribe(new LoadingSubscriber<RegisterCheckCode>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(RegisterCheckCode data) {
                        // The received code object is logged through toString before stopLoading
                        // and showCheckCode, so a null data value would throw here before the view
                        // is updated.
                        LogUtils.logi(data.toString());
                        mView.stopLoading();
                        mView.showCheckCode(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        // The message is logged under the tag "message" and passed to
                        // showErrorTip. stopLoading is not called on this path.
                        LogUtils.loge("message", message);
                        mView.showErrorTip(message);
                    }
                }));
    }


    @Override
    public void verifyCheckCode(Map<String, Object> params) {
        mRxManage.add(mModel.requestVerifyCode(params)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void showResult(String msg) {
                        mView.showSendCodeResult(msg);
                    }

                    // A failed verification only reaches showErrorTip and is not logged, unlike
                    // the other two requests.
                    @Override
                    protected void handleMessage(String message) {

                        mView.showErrorTip(message);
                    }
                }));

    }

    @Override
    public void bindMobile(Map<String, Object> params) {
        mRxManage.add(mModel.requestBindMobile(params)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    // showResult clears the loading state shown in onStart before handing the
                    // reply string to showSubmitResult.
                    protected void showResult(String msg) {
                        mView.stopLoading();
                        mView.showSubmitResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                }));
    }
}
