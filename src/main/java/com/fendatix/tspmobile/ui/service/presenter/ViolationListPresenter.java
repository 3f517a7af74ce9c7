/*
 * Fetches the violation list for the view, using the same flow as the violation detail presenter.
 * The loading text appears on start and is cleared when the bean arrives, which then goes to
 * showViolationList; a failure is logged at error level and shown as a tip.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.ViolationListContract;

import java.util.Map;

/**
 * 违章分页列表 presenter 实现类，进行实际的业务逻辑处理和返回结果处理，每一个方法执行完之后调用mview,
 * 对应的函数（调用view展示到界面）显示或提示界面提示用户。
 */
public class ViolationListPresenter extends ViolationListContract.ViolationListPresenter {

    @Override
    public void loadViolationList(Map<String, Object> params) {
        // The parameter map goes to fetchViolationList unchanged. This presenter reads none of its
        // keys, so what is requested is decided entirely by the caller.
        mRxManage.add(mModel.fetchViolationList(params).subscribe(new LoadingSubscriber<ViolationListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(ViolationListBean data) {
                        mView.stopLoading();
                        mView.showViolationList(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
