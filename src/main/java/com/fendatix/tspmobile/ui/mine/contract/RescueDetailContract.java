/*
 * Fetches one rescue record: loadRescueDetail passes its map to requestRescueDetail and hands the
 * RescueDetailBean to showRescueDetail, with the same bean type as the getRescueDetail endpoint.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.RescueDetailBean;

import java.util.Map;

import rx.Observable;

public interface RescueDetailContract {
    interface RescueDetailModel extends BaseModel {
        Observable<RescueDetailBean> requestRescueDetail(Map<String, Object> paramsMap);
    }

    interface RescueDetailView extends BaseView {
        void showRescueDetail(RescueDetailBean result);
    }

    abstract class RescueDetailPresenter extends BasePresenter<RescueDetailView, RescueDetailModel> {
        public abstract void loadRescueDetail(Map<String, Object> paramsMap);
    }
}
