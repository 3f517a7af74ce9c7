/*
 * Declares the MVP roles for the trip list, with two flows keyed by query maps: loading a
 * CarTraceListBean2 for showDriveTrace, and deleting trips, whose String result goes to
 * showDeleteResult.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.CarTraceListBean2;

import java.util.Map;

import rx.Observable;

/**
 * 行程列表MVP
 */

public interface TraceContract {

    interface TraceModel extends BaseModel {
        Observable<CarTraceListBean2> loadDriveTrace(Map<String, Object> queryMap);

        /**
         * The Observable is raw, so the compiler does not check what items a subscriber receives.
         */
        Observable deleteDriveTrace(Map<String, Object> queryMapSecond);
    }

    interface TraceView extends BaseView {
        void showDriveTrace(CarTraceListBean2 carTraceListBean);

        void showDeleteResult(String result);
    }

    abstract class TracePresenter extends BasePresenter<TraceView, TraceModel> {
        public abstract void fetchDriveTrace(Map<String, Object> queryMap);

        public abstract void deleteDriveTrace(Map<String, Object> queryMapSecond);
    }
}
