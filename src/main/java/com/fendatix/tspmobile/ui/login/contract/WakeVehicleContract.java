/*
 * Contract for waking a vehicle: the presenter's wake sends a parameter map to the model, whose
 * Observable emits a String for WakeVehicleView.showWakeResult. WakeVehicleView does not extend
 * BaseView, and WakeVehicleListener is a separate callback that takes the same String.
 */
package com.fendatix.tspmobile.ui.login.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

import java.util.Map;

import rx.Observable;

public interface WakeVehicleContract {

    //View
    interface WakeVehicleView {
        void showWakeResult(String result);
    }

    //Model
    interface WakeVehicleModel extends BaseModel {
        Observable<String> wake(Map<String, Object> params);
    }

    //Presenter
    abstract class WakeVehiclePresenter extends BasePresenter<WakeVehicleView, WakeVehicleModel> {
        public abstract void wake(Map<String, Object> params);
    }

    //监听接口
    interface WakeVehicleListener {
        void onWakeResult(String result);
    }
}
