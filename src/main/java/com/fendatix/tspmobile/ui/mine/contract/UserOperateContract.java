package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface UserOperateContract {
    /**
     * Authorizing and operating are separate requests that each yield only a String, with two view
     * callbacks for the results.
     */
    interface UserOperateModel extends BaseModel {
        Observable<String> requestAuthorize(Map<String, Object> paramsMap);

        Observable<String> requestOperate(Map<String, Object> paramsMap);
    }

    interface UserOperateView extends BaseView {
        void buildDialogButtons(String msg);

        void showOperateResult(String msg);
    }

    abstract class UserOperatePresenter extends BasePresenter<UserOperateView, UserOperateModel> {
        public abstract void authorizeOperate(Map<String, Object> paramsMap);

        public abstract void updateOperate(Map<String, Object> paramsMap);
    }
}
