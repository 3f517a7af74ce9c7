/*
 * Loads wallet records for the given params and shows them in the view, with the view's loading
 * state on while the request runs.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.MyWalletBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.WalletContract;

import java.util.Map;

public class MyWalletPresenter extends WalletContract.WalletPresenter {
    @Override
    public void loadWalletRecord(Map<String, Object> params) {
        mRxManage.add(((WalletContract.WalletModel) mModel).requestWalletRecord(params).subscribe(new LoadingSubscriber<MyWalletBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void handleData(MyWalletBean walletBean) {
                // The bean is logged with toString before the view is updated, so a null bean
                // would throw at this call and skip both view calls.
                LogUtils.logi(walletBean.toString());
                mView.stopLoading();
                mView.showWalletRecord(walletBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {

                // On failure the same message goes to the debug log, a short toast and the view's
                // error tip.
                LogUtils.logd("message", errorMsg);
                ToastUitl.showShort(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
