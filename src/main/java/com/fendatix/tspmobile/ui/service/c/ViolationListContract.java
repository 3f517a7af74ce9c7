/*
 * Declares a single-call contract for a violation list. The presenter's loadViolationList takes a
 * parameter map, the model's fetchViolationList returns an Observable of ViolationListBean, and
 * the view's showViolationList receives that bean.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.ViolationListBean;

import java.util.Map;

import rx.Observable;

public interface ViolationListContract {
    abstract class ViolationListPresenter extends BasePresenter<ViolationListView, ViolationListModel> {
        public abstract void loadViolationList(Map<String, Object> map);
    }

    interface ViolationListModel extends BaseModel {

        Observable<ViolationListBean> fetchViolationList(Map<String, Object> map);

    }

    interface ViolationListView extends BaseView {
        void showViolationList(ViolationListBean bean);
    }
}
