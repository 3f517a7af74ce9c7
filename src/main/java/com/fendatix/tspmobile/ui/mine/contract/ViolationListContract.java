package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.ViolationListBean;

import java.util.Map;

import rx.Observable;

public interface ViolationListContract {
    /**
     * The parent is fully qualified because this nested interface has the same simple name as its
     * parent in the service package. The redeclared fetch keeps that call (the bound-car list), and
     * the default-car change is added on top.
     */
    interface ViolationListModel extends com.fendatix.tspmobile.ui.service.c.ViolationListContract.ViolationListModel {
        @Override
        Observable<ViolationListBean> fetchViolationList(Map<String, Object> paramsMap);

        Observable<String> requestChangeDefaultCar(Map<String, Object> paramsMap);
    }

    interface ViolationListView extends BaseView {
        void onCarListReady();

        void showViolationList(ViolationListBean data);

        void showPayResult(String msg);
    }

    abstract class ViolationListPresenter extends BasePresenter<ViolationListView, ViolationListModel> {
        public abstract void changeDefaultCar(Map<String, Object> paramsMap);

        public abstract void requestCarList(Map<String, Object> paramsMap);
    }
}
