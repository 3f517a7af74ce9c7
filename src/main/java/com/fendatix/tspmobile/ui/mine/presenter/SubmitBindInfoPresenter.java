/*
 * Submits bind information with the given params and shows the returned SubmitBindInfoBean through
 * showResult, with the view's loading state on around the request.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.BindInfoSubmitContract;

import java.util.Map;

public class SubmitBindInfoPresenter extends BindInfoSubmitContract.Presenter {
    @Override
    public void load(Map<String, Object> param) {
        mRxManage.add(((BindInfoSubmitContract.Model) mModel).fetch(param).subscribe(new LoadingSubscriber<SubmitBindInfoBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text is the loading string resource, resolved through mContext when
                // the subscription starts.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(SubmitBindInfoBean submitBindInfoBean) {
                mView.stopLoading();
                mView.showResult(submitBindInfoBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // Failures are logged and passed to showErrorTip; the view receives no result
                // object.
                LogUtils.loge(errorMsg);
                mView.showErrorTip(errorMsg);
            }
        }));
    }
}
