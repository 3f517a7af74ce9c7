/*
 * Declares the MVP roles for the vehicle position: fetchCarPosition takes a query map, the model's
 * loadCarPosition yields an Observable of CarPosBean, and showCarPosition hands that bean to the
 * view.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.CarPosBean;

import java.util.Map;

import rx.Observable;

/**
 * 车辆位置MVP
 */

public interface CarPosContract {

    interface CarPosModel extends BaseModel {
        Observable<CarPosBean> loadCarPosition(Map<String, Object> queryMap);
    }

    interface CarPosView {
        void showCarPosition(CarPosBean carHealthList);
    }

    abstract class CarPosPresenter extends BasePresenter<CarPosView, CarPosModel> {
        public abstract void fetchCarPosition(Map<String, Object> queryMap);
    }
}
