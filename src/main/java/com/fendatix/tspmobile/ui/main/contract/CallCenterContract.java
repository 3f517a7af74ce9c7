/*
 * Defines the call-center screen's model, view and presenter: the model turns an options map into
 * Observables of advertisements and call-center data, and the presenter's load methods subscribe
 * to them and pass each result to the view.
 */
package com.fendatix.tspmobile.ui.main.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.bean.AdvertisementBean;
import com.fendatix.tspmobile.bean.CallCenterBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface CallCenterContract {

    interface CallCenterModel extends BaseModel {

        Observable<List<AdvertisementBean>> requestAdvertisements(Map<String, Object> options);

        Observable<CallCenterBean> requestCallCenter(Map<String, Object> options);
    }

    interface CallCenterView {

        void showCallCenter(CallCenterBean callCenterBean);

        /**
         * Receives null, not an empty list, when the advertisement request fails, so
         * implementations must accept a null argument.
         */
        void showAdvertisements(List<AdvertisementBean> advertisementBeans);
    }

    abstract class CallCenterPresenter extends BasePresenter<CallCenterView, CallCenterModel> {

        public abstract void loadAdvertisements(Map<String, Object> options);

        public abstract void loadCallCenter(Map<String, Object> options);
    }
}
