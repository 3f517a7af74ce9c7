/*
 * Follows the same model-view-presenter shape as login, for sign-up: RegisterPresenter.register
 * hands the parameter map to RegisterModel.register, whose Observable emits a LoginResultBean that
 * reaches the view through showRegisterResult, so registration yields the same result type as
 * login.
 */
package com.fendatix.tspmobile.ui.login.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.LoginResultBean;

import java.util.Map;

import rx.Observable;

public interface RegisterContract {
    //Model
    interface RegisterModel extends BaseModel {
        Observable<LoginResultBean> register(Map<String, Object> params);
    }

    //View
    interface RegisterView extends BaseView {
        void showRegisterResult(LoginResultBean loginResultBean);
    }

    //Presenter
    abstract class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {
        public abstract void register(Map<String, Object> params);
    }
}
