package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;

import java.util.Map;

import rx.Observable;

public interface ServiceRequestContract {
    interface ServiceRequestModel extends BaseModel {
        Observable<String> requestServiceRequest(Map<String, Object> paramsMap);
    }

    /**
     * Unlike most views in this package, this one does not extend BaseView. Its only callback is
     * showFeedbackResult.
     */
    interface ServiceRequestView {
        void showFeedbackResult(String msg);
    }

    abstract class ServiceRequestPresenter extends BasePresenter<ServiceRequestView, ServiceRequestModel> {
        public abstract void submitServiceRequest(Map<String, Object> paramsMap);
    }
}
