/*
 * Adds and updates fences through two String-returning requests, with one presenter method for
 * each. The view does not extend BaseView and, besides the add and change results, has a
 * refreshCarInfo callback with no argument.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

import java.util.Map;

import rx.Observable;

public interface PasswordContract {
    interface PasswordModel extends BaseModel {
        Observable<String> requestAddFence(Map<String, Object> paramsMap);

        Observable<String> requestUpdateFence(Map<String, Object> paramsMap);
    }

    interface PasswordView {
        void refreshCarInfo();

        void showAddResult(String msg);

        void showChangeResult(String msg);
    }

    abstract class PasswordPresenter extends BasePresenter<PasswordView, PasswordModel> {
        public abstract void addFence(Map<String, Object> paramsMap);

        public abstract void updateFence(Map<String, Object> paramsMap);
    }
}
