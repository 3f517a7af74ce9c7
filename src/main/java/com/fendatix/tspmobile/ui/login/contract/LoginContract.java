/*
 * Ties the login screen's model, view and presenter together: the presenter's login takes the
 * request map, the model turns it into an Observable of LoginResultBean, and the view receives
 * that bean through showLoginResult.
 */
package com.fendatix.tspmobile.ui.login.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.LoginResultBean;

import java.util.Map;

import rx.Observable;

public interface LoginContract {
    //Model
    interface LoginModel extends BaseModel {
        Observable<LoginResultBean> login(Map<String, Object> params);

    }

    //View
    interface LoginView extends BaseView {
        void showLoginResult(LoginResultBean loginResultBean);

    }

    //Presenter
    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
        public abstract void login(Map<String, Object> params);
    }
}
