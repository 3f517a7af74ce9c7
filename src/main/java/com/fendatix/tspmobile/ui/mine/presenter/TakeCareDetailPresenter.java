package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.TakeCareDetailBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareDetailContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * Loads a take-care detail and submits a take-care order. Both results go to showResult, so the
 * view must accept both TakeCareDetailBean and TakeCareOrderSubmit.
 */
public class TakeCareDetailPresenter extends TakeCareDetailContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // A sender of "getTakeCareDetailRequest" must post a Map of params, or the cast throws.
        // Unlike the list presenters, the detail is reloaded with no list-style reset first.
        mRxManage.on("getTakeCareDetailRequest", new Action1<Object>() {
            @Override
            public void call(final Object o) {
                load((Map<String, Object>) o);
            }
        });
    }

    @Override
    public void load(Map<String, Object> params) {
        // There is no onStart override, so before the request only LoadingSubscriber's own
        // behaviour runs.
        mRxManage.add(((TakeCareDetailContract.Model) mModel).fetchDetail(params).subscribe(new LoadingSubscriber<TakeCareDetailBean>(mContext, true) {
            @Override
            protected void handleData(TakeCareDetailBean takeCareDetailBean) {
                mView.stopLoading();
                mView.showDetail(takeCareDetailBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                LogUtils.logd("message", errorMsg);
                ToastUitl.showShort(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }

    @Override
    public void submit(Map<String, Object> params) {
        // The setup matches load: true is passed to LoadingSubscriber, and there is no onStart
        // override.
        mRxManage.add(((TakeCareDetailContract.Model) mModel).submitOrder(params).subscribe(new LoadingSubscriber<TakeCareOrderSubmit>(mContext, true) {
            @Override
            protected void handleData(TakeCareOrderSubmit takeCareOrderSubmit) {
                mView.stopLoading();
                mView.showSubmitResult(takeCareOrderSubmit);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                LogUtils.logd("message", errorMsg);
                ToastUitl.showShort(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
