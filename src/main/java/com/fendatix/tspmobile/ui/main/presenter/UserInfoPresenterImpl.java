/*
 * Loads user info for the view. onStart listens for the update_user_info event and refetches
 * quietly, showing only success; loadUserInfo shows a loading state, then live data or, on
 * failure, the copy UserInfoModelImpl cached; loadUserInfoText shows the reply to the model's text
 * request through showMessage, or toasts and shows the error.
 */
package com.fendatix.tspmobile.ui.main.presenter;

import android.text.TextUtils;

import com.fendatix.commons.commonutils.JsonUtils;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.main.contract.UserInfoContract;

import java.util.Map;

import rx.functions.Action1;

public class UserInfoPresenterImpl extends UserInfoContract.UserInfoPresenter {

    @Override
    public void onStart() {
        super.onStart();
        // The event payload must be the options map; this path skips showLoading, stopLoading and
        // the cache fallback, and only logs errors.
        mRxManage.on("update_user_info", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mRxManage.add(mModel.requestUserInfo((Map<String, Object>) o)
                        .subscribe(new LoadingSubscriber<UserInfoBean>(mContext, false) {
                            @Override
                            protected void handleData(UserInfoBean userInfoBean) {
                                mView.showUserInfo(userInfoBean);
                            }

                            @Override
                            protected void handleMessage(String msg) {
                                LogUtils.loge("message", msg);
                            }
                        })
                );

            }
        });
    }

    @Override
    public void loadUserInfo(Map<String, Object> options) {
        mRxManage.add(mModel.requestUserInfo(options).subscribe(new LoadingSubscriber<UserInfoBean>(mContext, false) {
            @Override
            public void onStart() {
                // Overrides onStart without calling super, so this showLoading call is the only
                // start action for this request.
                mView.showLoading("");
            }

            @Override
            protected void handleData(UserInfoBean userInfoBean) {
                // Loading is stopped before the data is shown; the failure path shows an empty
                // error tip instead.
                mView.stopLoading();
                mView.showUserInfo(userInfoBean);

            }

            @Override
            protected void handleMessage(String msg) {
                mView.showErrorTip("");
                // Fall back to the last cached user info
                String userInfo = AppApplication.getInstance().getCache().getAsString("getUserinfoRequest");
                // TextUtils.isEmpty rejects null and empty strings, so the view keeps its state
                // when nothing has been cached.
                if (!TextUtils.isEmpty(userInfo)) {
                    UserInfoBean userInfoBean = JsonUtils.fromJson(userInfo, UserInfoBean.class);
                    mView.showUserInfo(userInfoBean);
                }
            }
        }));
    }

    @Override
    public void loadUserInfoText(Map<String, Object> options) {
        // The only LoadingSubscriber in these presenters built with true rather than false.
        mRxManage.add(mModel.requestUserInfoText(options).subscribe(new LoadingSubscriber<String>(mContext, true) {
            @Override
            protected void handleData(String s) {
                handleUserInfoText(s);
            }

            protected void handleUserInfoText(String s) {
                LogUtils.logi(s);
                mView.showMessage(s);
            }

            @Override
            protected void handleMessage(String msg) {
                LogUtils.loge("message", msg);
                ToastUitl.showLong(msg);
                mView.showErrorTip(msg);
            }
        }));
    }
}
