/*
 * Serves a detail screen in two directions: loadMaintainDetail fetches a MaintainDetailBean
 * through requestMaintainDetail for showMaintainDetail, and submitMaintainOrder sends an order map
 * through requestMaintainSubmit, whose String reply goes to showMaintainSubmitResult.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.MaintainDetailBean;

import java.util.Map;

import rx.Observable;

public interface MaintainDetailContract {
    interface MaintainDetailModel extends BaseModel {
        Observable<MaintainDetailBean> requestMaintainDetail(Map<String, Object> paramsMap);

        /**
         * Submitting yields only a String, the same shape as the insertMaintainOrder endpoint.
         */
        Observable<String> requestMaintainSubmit(Map<String, Object> paramsMap);
    }

    interface MaintainDetailView extends BaseView {
        void showMaintainDetail(MaintainDetailBean result);

        void showMaintainSubmitResult(String msg);
    }

    abstract class MaintainDetailPresenter extends BasePresenter<MaintainDetailView, MaintainDetailModel> {
        public abstract void loadMaintainDetail(Map<String, Object> paramsMap);

        public abstract void submitMaintainOrder(Map<String, Object> paramsMap);
    }
}
