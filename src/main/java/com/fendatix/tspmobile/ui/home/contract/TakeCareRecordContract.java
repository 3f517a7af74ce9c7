/*
 * Declares the MVP roles for the car-care records: fetchTakeCareRecords takes a query map, the
 * model's loadTakeCareRecords returns an Observable of TakeCareRecordBean, and showTakeCareRecords
 * gives that bean to a view that extends BaseView.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TakeCareRecordBean;

import java.util.Map;

import rx.Observable;

/**
 * 养车记录MVP
 */

public interface TakeCareRecordContract {

    interface TakeCareRecordModel extends BaseModel {
        Observable<TakeCareRecordBean> loadTakeCareRecords(Map<String, Object> queryMap);
    }

    interface TakeCareRecordView extends BaseView {
        void showTakeCareRecords(TakeCareRecordBean carListBeanList);
    }

    abstract class TakeCareRecordPresenter extends BasePresenter<TakeCareRecordView, TakeCareRecordModel> {
        public abstract void fetchTakeCareRecords(Map<String, Object> queryMap);
    }
}
