/*
 * Loads the take-care order list, either when called directly or when an "update takeCare order
 * list" event arrives through mRxManage. The event path first empties the view, then runs the same
 * load as a direct call. Results go to showList after loading stops, and failures are logged,
 * toasted and shown as an error tip.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.TakeCareListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TakeCareListContract;

import java.util.Map;

import rx.functions.Action1;

public class TakeCareListPresenter extends TakeCareListContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart, and the event payload is cast unchecked to the params
        // Map, so a sender that posts anything else causes a ClassCastException.
        mRxManage.on("update takeCare order list", new Action1<Object>() {
            @Override
            public void call(final Object o) {
                // showEmpty runs before the request is sent, so the view is reset before the new
                // result arrives.
                mView.showEmpty();
                load((Map<String, Object>) o);
            }
        });
    }

    @Override
    public void load(Map<String, Object> params) {
        mRxManage.add(((TakeCareListContract.Model) mModel).fetch(params).subscribe(new LoadingSubscriber<TakeCareListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("");
            }

            @Override
            protected void handleData(TakeCareListBean takeCareListBean) {
                mView.stopLoading();
                mView.showList(takeCareListBean);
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
