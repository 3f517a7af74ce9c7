package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

import java.util.Map;

import rx.Observable;

public interface NavigationContract {
    interface NavigationModel extends BaseModel {
        Observable<String> requestTraceStatus(Map<String, Object> paramsMap);
    }

    /**
     * This view does not extend BaseView. A trace switch reports back only through
     * showDestinationResult.
     */
    interface NavigationView {
        void showDestinationResult(String msg);
    }

    abstract class NavigationPresenter extends BasePresenter<NavigationView, NavigationModel> {
        public abstract void changeTraceStatus(Map<String, Object> paramsMap);
    }
}
