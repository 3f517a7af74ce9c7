/*
 * Groups two String-returning requests, a logout and a gesture-flag update, each driven by its own
 * presenter method that takes a parameter map. The view gets results through two String callbacks.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface FenceActionContract {
    /**
     * Logout and the gesture-flag update of the gesture unlock screen.
     */
    interface FenceActionModel extends BaseModel {
        Observable<String> requestLogout(Map<String, Object> paramsMap);

        Observable<String> requestUpdateGestureFlag(Map<String, Object> paramsMap);
    }

    /**
     * The view's two callbacks each take only a message String, so any result-specific data must
     * be encoded in that String.
     */
    interface FenceActionView extends BaseView {
        void showDeleteFenceResult(String msg);

        void showUpdateResult(String result);
    }

    /**
     * Each abstract method takes the caller's map unchanged and must pass it to the matching model
     * request.
     */
    abstract class FenceActionPresenter extends BasePresenter<FenceActionView, FenceActionModel> {
        public abstract void requestLogout(Map<String, Object> paramsMap);

        public abstract void updateGestureFlag(Map<String, Object> paramsMap);
    }
}
