/*
 * Fetches bind information and a violation list through two separate model calls, forwarding each
 * bean to its own view method. Neither request touches the view's loading state. The two share no
 * state, so the caller decides whether to run them and in what order.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.ViolationListContract2;

import java.util.Map;

public class ViolationPresenter2 extends ViolationListContract2.Presenter {
    @Override
    public void loadBind(Map<String, Object> params) {
        // The bind result uses the same SubmitBindInfoBean type as SubmitBindInfoPresenter.
        mRxManage.add(((ViolationListContract2.Model) mModel).fetchBind(params).subscribe(new LoadingSubscriber<SubmitBindInfoBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(SubmitBindInfoBean bindInfoBean) {
                mView.showBindInfo(bindInfoBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // A bind failure is logged and shown as a short toast, but the view is not called.
                LogUtils.loge(errorMsg);
                ToastUitl.showShort(errorMsg);
            }
        }));
    }

    @Override
    public void loadViolations(Map<String, Object> params) {
        mRxManage.add(((ViolationListContract2.Model) mModel).fetchViolations(params).subscribe(new LoadingSubscriber<ViolationListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(ViolationListBean violationListBean) {
                mView.showViolations(violationListBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // A violations failure only reaches the log, with no toast and no view callback.
                LogUtils.loge(errorMsg);
            }
        }));
    }
}
