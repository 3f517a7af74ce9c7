/*
 * Declares the MVP roles for the car health check: fetchCarHealth takes a query map, the model's
 * loadCarHealth returns an Observable of CarHealthBean, and showCarHealth hands that bean to the
 * view.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.CarHealthBean;

import java.util.Map;

import rx.Observable;

/**
 * 车况检测MVP
 */

public interface CarHealthContract {

    interface CarHealthModel extends BaseModel {
        Observable<CarHealthBean> loadCarHealth(Map<String, Object> queryMap);
    }

    /**
     * Does not extend BaseView, so it declares only this one callback.
     */
    interface CarHealthView {
        void showCarHealth(CarHealthBean carHealthList);
    }

    abstract class CarHealthPresenter extends BasePresenter<CarHealthView, CarHealthModel> {
        public abstract void fetchCarHealth(Map<String, Object> queryMap);
    }
}
