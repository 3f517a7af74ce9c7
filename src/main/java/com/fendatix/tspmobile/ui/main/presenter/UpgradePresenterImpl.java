/*
 * Checks for an app upgrade: checkUpgrade subscribes to the model's Observable, registers the
 * subscription with mRxManage, passes the UpgradeBean to showUpgrade, and on failure logs, toasts
 * and shows the error text.
 */
package com.fendatix.tspmobile.ui.main.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.UpgradeBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.main.contract.UpgradeContract;

import java.util.Map;

public class UpgradePresenterImpl extends UpgradeContract.UpgradePresenter {

    @Override
    public void checkUpgrade(Map<String, Object> options) {
        mRxManage.add(mModel.requestUpgrade(options).subscribe(new LoadingSubscriber<UpgradeBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(UpgradeBean upgradeBean) {
                // handleData expects a non-null UpgradeBean, because toString is called on it
                // before showUpgrade.
                LogUtils.logi(upgradeBean.toString());
                mView.showUpgrade(upgradeBean);
            }

            @Override
            protected void handleMessage(String msg) {
                LogUtils.logd("message", msg);
                ToastUitl.showShort(msg);
                mView.showErrorTip(msg);
            }
        }));
    }
}
