package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.ViolationListBean;

import java.util.Map;

import rx.Observable;

public interface ViolationListContract {
    /**
     * The parent is fully qualified because this nested interface has the same simple name as its
     * parent in the service package. The redeclared fetch keeps that call, and payment is added on
     * top.
     */
    interface ViolationListModel extends com.fendatix.tspmobile.ui.service.contract.ViolationListContract.ViolationListModel {
        @Override
        Observable<ViolationListBean> fetchViolationList(Map<String, Object> paramsMap);

        Observable<String> requestPayViolation(Map<String, Object> paramsMap);
    }

    interface ViolationListView extends BaseView {
        void onAllPermissionsGranted();

        void showViolationList(ViolationListBean data);

        void buildDialogButtons(String msg);
    }

    abstract class ViolationListPresenter extends BasePresenter<ViolationListView, ViolationListModel> {
        public abstract void payViolation(Map<String, Object> paramsMap);

        public abstract void loadViolationList(Map<String, Object> paramsMap);
    }
}
