/*
 * Backs the user profile screen: it loads the user info and the storage info beans, updates the
 * name, phone and avatar, and logs out. Each action goes through its own presenter method and
 * model request, and each result reaches its own view callback.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public interface UserInfoContract {
    /**
     * Each update has its own model call and its own view callback, so name, phone and avatar
     * results (and the logout) can be told apart when several are in flight.
     */
    interface UserInfoModel extends BaseModel {
        Observable<UserInfoBean> requestUserInfo(Map<String, Object> paramsMap);

        Observable<OssBean> requestOssInfo(Map<String, Object> paramsMap);

        Observable<String> requestUpdateName(Map<String, Object> paramsMap);

        Observable<String> requestUpdatePhone(Map<String, Object> paramsMap);

        Observable<String> requestUpdateAvatar(Map<String, Object> paramsMap);

        Observable<String> requestLogout(Map<String, Object> paramsMap);
    }

    /**
     * The two typed callbacks receive beans, and the four String callbacks receive only message
     * text.
     */
    interface UserInfoView extends BaseView {
        void showOssInfo(OssBean ossBean);

        void showUserInfo(UserInfoBean userInfoBean);

        void showNameResult(String msg);

        void showPhoneResult(String msg);

        void showAvatarResult(String msg);

        void showLogoutResult(String msg);
    }

    /**
     * Every method takes a caller-built parameter map, and none of the interfaces imposes an
     * order, so any dependency between calls has to be handled by the implementation.
     */
    abstract class UserInfoPresenter extends BasePresenter<UserInfoView, UserInfoModel> {
        public abstract void loadUserInfo(Map<String, Object> paramsMap);

        public abstract void loadOssInfo(Map<String, Object> paramsMap);

        public abstract void updateUserName(Map<String, Object> paramsMap);

        public abstract void updateUserPhone(Map<String, Object> paramsMap);

        public abstract void updateUserAvatar(Map<String, Object> paramsMap);

        public abstract void logoutUser(Map<String, Object> paramsMap);
    }
}
