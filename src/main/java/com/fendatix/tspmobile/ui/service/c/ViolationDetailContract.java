/*
 * Declares a single-call contract for a violation detail. The presenter's loadViolationDetail
 * takes a parameter map, the model returns an Observable of ViolationDetailBean for that map, and
 * the view's showViolationDetail takes that bean.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.ViolationDetailBean;

import java.util.Map;

import rx.Observable;

public interface ViolationDetailContract {
    abstract class ViolationDetailPresenter extends BasePresenter<ViolationDetailView, ViolationDetailModel> {
        public abstract void loadViolationDetail(Map<String, Object> map);
    }

    interface ViolationDetailModel extends BaseModel {

        Observable<ViolationDetailBean> fetchViolationDetail(Map<String, Object> map);

    }

    interface ViolationDetailView extends BaseView {
        void showViolationDetail(ViolationDetailBean bean);
    }
}
