/*
 * Defines the MVP roles for one generic action: the presenter's runAction passes a parameter map
 * to the model's requestAction, which yields a String, and the view shows the message through
 * showResult.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface ActionContract {
    interface ActionCallback {
        void onActionResult(String data);
    }

    interface ActionModel extends BaseModel {
        Observable<String> requestAction(Map<String, Object> paramsMap);
    }

    interface ActionView extends BaseView {
        void showResult(String msg);
    }

    /**
     * Subclasses must subscribe to requestAction and forward the String to the attached view.
     */
    abstract class ActionPresenter extends BasePresenter<ActionView, ActionModel> {
        public abstract void runAction(Map<String, Object> paramsMap);
    }
}
