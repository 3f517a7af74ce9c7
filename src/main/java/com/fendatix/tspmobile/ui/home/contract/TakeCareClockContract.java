/*
 * Declares the MVP roles for the car-care reminder: fetchTakeCareClock takes a query map, the
 * model's loadTakeCareClock returns an Observable of TakeCareClockBean, and showTakeCareClock
 * gives that bean to a view that extends BaseView.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.TakeCareClockBean;

import java.util.Map;

import rx.Observable;

/**
 * 养车提醒MVP
 */

public interface TakeCareClockContract {

    interface TakeCareClockModel extends BaseModel {
        Observable<TakeCareClockBean> loadTakeCareClock(Map<String, Object> queryMap);
    }

    interface TakeCareClockView extends BaseView {
        void showTakeCareClock(TakeCareClockBean carListBeanList);
    }

    abstract class TakeCareClockPresenter extends BasePresenter<TakeCareClockView, TakeCareClockModel> {
        public abstract void fetchTakeCareClock(Map<String, Object> queryMap);
    }
}
