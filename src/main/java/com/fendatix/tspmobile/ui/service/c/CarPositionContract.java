/*
 * Defines the presenter, model and view roles for a screen showing a station store and the car's
 * position. Each model Observable's element type matches exactly one view callback:
 * StationStoreInfoBean goes to showStationStore and CarPosBean to showCarPosition.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;

import java.util.Map;

import rx.Observable;

public interface CarPositionContract {
    abstract class CarPositionPresenter extends BasePresenter<CarPositionView, CarPositionModel> {

        public abstract void loadStationStore(Map<String, Object> map);

        public abstract void loadCarPosition(Map<String, Object> map);

    }


    interface CarPositionModel extends BaseModel {

        /**
         * Takes the same map and returns the same StationStoreInfoBean as fetchStationStore in the
         * booking-detail and take-care contracts.
         */
        Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map);

        Observable<CarPosBean> fetchCarPosition(Map<String, Object> map);


    }


    interface CarPositionView extends BaseView {

        //展示门店信息
        void showStationStore(StationStoreInfoBean b);

        //展示车辆位置
        void showCarPosition(CarPosBean b);

    }
}
