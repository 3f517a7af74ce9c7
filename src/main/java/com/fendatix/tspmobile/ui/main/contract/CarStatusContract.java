/*
 * Defines the home-page car status screen: the model fetches the vehicle's real-time status and
 * sends two command requests, each returning an Observable, while the presenter loads these,
 * answers app-wide events, and pushes results, cached fallbacks and errors to the view.
 */
package com.fendatix.tspmobile.ui.main.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;

import java.util.Map;

import rx.Observable;

public interface CarStatusContract {

    interface CarStatusModel extends BaseModel {

        Observable<HomeCarStatusBean> requestCarStatus(Map<String, Object> options);

        Observable<String> requestStatusText(Map<String, Object> options);

        Observable<String> requestServiceStatus(Map<String, Object> options);
    }

    interface CarStatusView extends BaseView {

        void showCarStatusWrap(HomeCarStatusWrapBean homeCarStatusWrapBean);

        /**
         * Receives the Boolean payload of the update_default_car_status event.
         */
        void showDefaultStatus(boolean model);

        /**
         * Also called with the last cached status when a live status request fails.
         */
        void showCarStatus(HomeCarStatusBean homeCarStatusBean);

        void showStatusText(String statusText);

        void showMessage(String msg);
    }

    abstract class CarStatusPresenter extends BasePresenter<CarStatusContract.CarStatusView, CarStatusContract.CarStatusModel> {

        public abstract void loadCarStatus(Map<String, Object> options);

        public abstract void loadCarStatusText(Map<String, Object> options);

        public abstract void loadServiceStatus(Map<String, Object> options);
    }
}
