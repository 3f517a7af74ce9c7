/*
 * Loads one violation's detail for the view. A single request shows the loading text from
 * R.string.loading, then hands the result to showViolationDetail or the failure message to
 * showErrorTip.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationDetailBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.ViolationDetailContract;

import java.util.Map;

/**
 * 违章详情分 presenter 实现类，进行实际的业务逻辑处理和返回结果处理，每一个方法执行完之后调用mview,
 * 对应的函数（调用view展示到界面）显示或提示界面提示用户。
 */
public class ViolationDetailPresenter extends ViolationDetailContract.ViolationDetailPresenter {

    private static final String TAG = "ViolateDetailPresenter";

    /**
     * 加载违章详情
     */
    @Override
    public void loadViolationDetail(Map<String, Object> params) {
        // showLoading in onStart is paired with stopLoading in handleData. Removing either one
        // leaves the indicator out of step.
        mRxManage.add(mModel.fetchViolationDetail(params).subscribe(new LoadingSubscriber<ViolationDetailBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(ViolationDetailBean data) {
                        mView.stopLoading();
                        mView.showViolationDetail(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        // Here the tip is shown first and the message is logged at error level
                        // afterwards, the reverse of the order the other presenters use in their
                        // error handlers.
                        mView.showErrorTip(message);
                        LogUtils.loge(message);
                    }
                })
        );
    }

}
