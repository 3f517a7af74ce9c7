/*
 * Defines the app-upgrade check: the model returns an Observable of upgrade information for an
 * options map, and the presenter's checkUpgrade subscribes to it and hands the result to the view.
 */
package com.fendatix.tspmobile.ui.main.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.UpgradeBean;

import java.util.Map;

import rx.Observable;

public interface UpgradeContract {

    interface UpgradeModel extends BaseModel {

        Observable<UpgradeBean> requestUpgrade(Map<String, Object> optons);
    }

    interface UpgradeView extends BaseView {

        void showUpgrade(UpgradeBean upgradeBean);

    }

    abstract class UpgradePresenter extends BasePresenter<UpgradeView, UpgradeModel> {

        public abstract void checkUpgrade(Map<String, Object> options);
    }
}
