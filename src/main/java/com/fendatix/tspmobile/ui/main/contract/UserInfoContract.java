/*
 * Defines the user-info screen: the model fetches the user's profile and sends a second request
 * whose reply is plain text, and the presenter shows the profile, falling back to a cached copy,
 * and passes the text reply to showMessage.
 */
package com.fendatix.tspmobile.ui.main.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public interface UserInfoContract {

    interface UserInfoModel extends BaseModel {

        Observable<UserInfoBean> requestUserInfo(Map<String, Object> options);

        /**
         * Its String result is passed to showMessage by the presenter.
         */
        Observable<String> requestUserInfoText(Map<String, Object> options);
    }

    interface UserInfoView extends BaseView {

        void showUserInfo(UserInfoBean userInfoBean);

        void showMessage(String msg);
    }

    abstract class UserInfoPresenter extends BasePresenter<UserInfoView, UserInfoModel> {

        public abstract void loadUserInfo(Map<String, Object> options);

        public abstract void loadUserInfoText(Map<String, Object> options);
    }
}
