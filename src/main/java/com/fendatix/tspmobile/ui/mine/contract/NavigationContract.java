package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

import java.util.Map;

import rx.Observable;

public interface NavigationContract {
    interface NavigationModel extends BaseModel {
        Observable<String> requestDestination(Map<String, Object> paramsMap);
    }

    /**
     * This view does not extend BaseView. A destination send reports back only through the dialog
     * callback.
     */
    interface NavigationView {
        void buildDialogButtons(String msg);
    }

    abstract class NavigationPresenter extends BasePresenter<NavigationView, NavigationModel> {
        public abstract void sendDestination(Map<String, Object> paramsMap);
    }
}
