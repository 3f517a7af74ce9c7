package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;

import java.util.Map;

import rx.Observable;

public interface GeofenceContract {
    /**
     * requestGeofences yields the same bean as the getGeofences endpoint, while a delete yields only
     * a String.
     */
    interface GeofenceModel extends BaseModel {
        Observable<CarFenceListItemBean> requestGeofences(Map<String, Object> paramsMap);

        Observable<String> requestGeofenceDelete(Map<String, Object> paramsMap);
    }

    interface GeofenceView extends BaseView {
        void showGeofences(CarFenceListItemBean result);

        void showGeofenceUpdateResult(String msg);
    }

    /**
     * Covers listing and deleting: the list screen deletes a row through updateGeofence.
     */
    abstract class GeofencePresenter extends BasePresenter<GeofenceView, GeofenceModel> {
        public abstract void loadGeofences(Map<String, Object> paramsMap);

        public abstract void updateGeofence(Map<String, Object> paramsMap);
    }
}
