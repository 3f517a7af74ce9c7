package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.PasswordContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements PasswordContract. It resets or changes a password and refreshes car info when an
 * event is posted.
 */
public class CarInfoPresenter extends PasswordContract.PasswordPresenter {


    @Override
    public void onStart() {
        super.onStart();

        /*
        *随时更新车辆信息
         */
        mRxManage.on("update_car_info", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.refreshCarInfo();
            }
        });
    }

    @Override
    public void resetPassword(Map<String, Object> params) {
        // The subscriber is built with true as its second argument, unlike most calls in this
        // package. Failures are only logged.
        mRxManage.add(mModel.requestReset(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String message) {
                showResult(message);
            }

            @Override
            public void showDialog() {
                super.showDialog();
            }

            protected void showResult(String msg) {
                mView.showResetPasswordResult(msg);
            }

            @Override
            protected void handleMessage(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void changePassword(Map<String, Object> params) {
        // Handled like resetPassword: success goes to the view, and failure is only logged.
        mRxManage.add(mModel.requestChange(params)
                .subscribe(new LoadingSubscriber<String>(mContext, true) {
                    @Override
                    protected void handleData(String message) {
                        showResult(message);
                    }

                    @Override
                    public void showDialog() {
                        super.showDialog();
                    }

                    protected void showResult(String msg) {
                        mView.showChangePasswordResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }
}
