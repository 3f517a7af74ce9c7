package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface FenceActionContract {
    /**
     * Delete and update for a single fence. Updating is also declared in GeofenceContract, so two
     * presenters can send fence updates, and the list itself is loaded there.
     */
    interface FenceActionModel extends BaseModel {
        Observable<String> requestDelete(Map<String, Object> paramsMap);

        Observable<String> requestUpdate(Map<String, Object> paramsMap);
    }

    interface FenceActionView extends BaseView {
        void buildDialogButtons(String msg);

        void showUpdateResult(String result);
    }

    abstract class FenceActionPresenter extends BasePresenter<FenceActionView, FenceActionModel> {
        public abstract void deleteFence(Map<String, Object> paramsMap);

        public abstract void updateFence(Map<String, Object> paramsMap);
    }
}
