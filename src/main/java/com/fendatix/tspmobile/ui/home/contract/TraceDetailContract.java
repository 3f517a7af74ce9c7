/*
 * Declares the MVP roles for trip details: fetchDriveTraceDetails takes a query map, and the model
 * emits a whole List of CarTraceDetailBean.DriveTraceDetailsBean rather than the
 * CarTraceDetailBean wrapper, which showDriveTraceDetails receives as one list.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.CarTraceDetailBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 行程详情MVP
 */

public interface TraceDetailContract {

    interface TraceDetailModel extends BaseModel {
        Observable<List<CarTraceDetailBean.DriveTraceDetailsBean>> loadDriveTraceDetails(Map<String, Object> queryMap);
    }

    interface TraceDetailView extends BaseView {
        void showDriveTraceDetails(List<CarTraceDetailBean.DriveTraceDetailsBean> carTraceDetailList);
    }

    abstract class TraceDetailPresenter extends BasePresenter<TraceDetailView, TraceDetailModel> {
        public abstract void fetchDriveTraceDetails(Map<String, Object> queryMap);
    }
}
