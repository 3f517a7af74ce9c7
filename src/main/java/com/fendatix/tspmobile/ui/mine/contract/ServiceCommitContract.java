/*
 * Submits a service commit: submitServiceCommit passes its map to requestServiceCommit, and the
 * String reply reaches the view's showResult.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface ServiceCommitContract {
    interface ServiceCommitModel extends BaseModel {
        Observable<String> requestServiceCommit(Map<String, Object> paramsMap);
    }

    interface ServiceCommitView extends BaseView {
        void showResult(String msg);
    }

    abstract class ServiceCommitPresenter extends BasePresenter<ServiceCommitView, ServiceCommitModel> {
        public abstract void submitServiceCommit(Map<String, Object> paramsMap);
    }
}
