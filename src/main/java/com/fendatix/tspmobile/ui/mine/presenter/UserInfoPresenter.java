/*
 * Loads and updates the user's profile through mModel and shows the results on mView. User info is
 * fetched directly by loadUserInfo, or by posting the "update_user_info" event, which onStart
 * subscribes to and which runs the same request with the event's payload. Name, phone and avatar
 * updates and logout each send params to their own model call and pass the reply string to a
 * matching view method. Only the phone update reports a failure to the view; every other request
 * only logs it.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.UserInfoContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Implements UserInfoContract. It loads the user's info, updates name, phone and avatar, logs
 * out, and fetches OssBean info.
 */
public class UserInfoPresenter extends UserInfoContract.UserInfoPresenter {


    @Override
    public void onStart() {
        // super.onStart runs before the event subscription is made, which keeps the base class
        // setup ahead of this screen's handler.
        super.onStart();
        /*
          更新用户信息
         */
        mRxManage.on("update_user_info", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The handler builds its own subscriber instead of calling loadUserInfo, but the
                // request and the handling match it: the bean goes to showUserInfo, and failures
                // are logged under the tag "message". The payload is cast unchecked to Map<String,
                // Object>, so a payload of any other type throws ClassCastException when the event
                // arrives.
                mRxManage.add(mModel.requestUserInfo((Map<String, Object>) o)
                        .subscribe(new LoadingSubscriber<UserInfoBean>(mContext, false) {
                            @Override
                            protected void handleData(UserInfoBean userInfoBean) {
                                mView.showUserInfo(userInfoBean);
                            }

                            @Override
                            protected void handleMessage(String message) {
                                LogUtils.loge("message", message);
                            }
                        }));
            }
        });
    }


    @Override
    public void loadUserInfo(Map<String, Object> params) {
        // No loading state is shown or cleared here, and the bean goes straight to showUserInfo.
        mRxManage.add(mModel.requestUserInfo(params)
                .subscribe(new LoadingSubscriber<UserInfoBean>(mContext, false) {
                    @Override
                    protected void handleData(UserInfoBean userInfoBean) {
                        mView.showUserInfo(userInfoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge("message", message);
                    }
                }));
    }

    @Override
    public void loadOssInfo(Map<String, Object> params) {
        // The bean goes to showOssInfo unchanged. A failure is only logged, so the view is not
        // told.
        mRxManage.add(mModel.requestOssInfo(params)
                .subscribe(new LoadingSubscriber<OssBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(OssBean o) {
                        mView.showOssInfo(o);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }

    @Override
    public void updateUserName(Map<String, Object> params) {
        // The reply string goes to showNameResult through the local showResult helper, and
        // failures are only logged.
        mRxManage.add(mModel.requestUpdateName(params)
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
                        mView.showNameResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }

    @Override
    public void updateUserPhone(Map<String, Object> params) {
        // Success goes to showPhoneResult. Unlike the name and avatar updates, a failure here is
        // also passed to showErrorTip after it is logged.
        mRxManage.add(mModel.requestUpdatePhone(params)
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
                        mView.showPhoneResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void updateUserAvatar(Map<String, Object> params) {
        // Success goes to showAvatarResult, and a failure is only logged.
        mRxManage.add(mModel.requestUpdateAvatar(params)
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
                        mView.showAvatarResult(msg);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }

    @Override
    public void logoutUser(Map<String, Object> params) {
        // There is no showResult helper or onStart override here. The reply string goes straight
        // to showLogoutResult, and a failed logout is only logged.
        mRxManage.add(mModel.requestLogout(params)
                .subscribe(new LoadingSubscriber<String>(mContext, false) {
                    @Override
                    protected void handleData(String message) {
                        mView.showLogoutResult(message);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }
}
