/*
 * Fetches one traffic order's detail with the given params and passes the bean to the view's
 * showDetail.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.bean.MyTrafficOrderDetailBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.TrafficOrderDetailContract;

import java.util.Map;

public class MyTrafficOrderDetailPresenter extends TrafficOrderDetailContract.Presenter {
    @Override
    public void load(Map<String, Object> params) {
        // Unlike the list presenters, this passes true to LoadingSubscriber and never calls the
        // view's own showLoading or stopLoading.
        mRxManage.add(((TrafficOrderDetailContract.Model) mModel).fetchDetail(params).subscribe(new LoadingSubscriber<MyTrafficOrderDetailBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(MyTrafficOrderDetailBean orderDetailBean) {
                mView.showDetail(orderDetailBean);
            }

            @Override
            protected void handleMessage(String errorMsg) {
                // A failure only reaches the log; the view gets no error callback.
                LogUtils.loge(errorMsg);
            }
        }));
    }
}
