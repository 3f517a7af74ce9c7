package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface UserOperateContract {
    /**
     * Logout and the password check are separate requests that each yield only a String, with two
     * view callbacks for the results.
     */
    interface UserOperateModel extends BaseModel {
        Observable<String> requestLogout(Map<String, Object> paramsMap);

        Observable<String> requestVerifyPassword(Map<String, Object> paramsMap);
    }

    interface UserOperateView extends BaseView {
        void showAuthorizeResult(String msg);

        void showOperateResult(String msg);
    }

    abstract class UserOperatePresenter extends BasePresenter<UserOperateView, UserOperateModel> {
        public abstract void logout(Map<String, Object> paramsMap);

        public abstract void verifyPassword(Map<String, Object> paramsMap);
    }
}
