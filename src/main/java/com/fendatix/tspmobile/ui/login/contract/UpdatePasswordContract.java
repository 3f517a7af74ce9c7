/*
 * Model-view-presenter contract for changing the password: updatePassword passes a parameter map
 * from the presenter to the model, the model's Observable emits a LoginResultBean, and
 * showUpdateResult delivers it to the view. The result type matches the update-and-login endpoint
 * that the model implementation calls.
 */
package com.fendatix.tspmobile.ui.login.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.LoginResultBean;

import java.util.Map;

import rx.Observable;

public interface UpdatePasswordContract {
    //Model
    interface UpdatePasswordModel extends BaseModel {
        Observable<LoginResultBean> updatePassword(Map<String, Object> params);
    }

    //View
    interface UpdatePasswordView extends BaseView {
        void showUpdateResult(LoginResultBean loginResultBean);
    }

    //Presenter
    abstract class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView, UpdatePasswordModel> {
        public abstract void updatePassword(Map<String, Object> params);
    }
}
