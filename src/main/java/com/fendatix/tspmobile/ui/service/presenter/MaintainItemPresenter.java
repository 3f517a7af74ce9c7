/*
 * Loads the maintenance item list through the model and passes it to showMaintainItems, reporting
 * any failure to the user.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.bean.MaitainItemBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.MaintainItemContract;

import java.util.Map;

public class MaintainItemPresenter extends MaintainItemContract.MaintainItemPresenter {
    @Override
    public void loadMaintainItems(Map<String, Object> params) {
        mRxManage.add(mModel.fetchMaintainItems(params).subscribe(new LoadingSubscriber<MaitainItemBean>(mContext, true) {

            @Override
            protected void handleData(MaitainItemBean value) {
                mView.stopLoading();
                //获取数据加载
                mView.showMaintainItems(value);
            }

            // A failure reaches the user twice: as a short toast through ToastUitl and through
            // showErrorTip. Before that, it is written to the debug log under the tag "message".
            @Override
            protected void handleMessage(String message) {
                LogUtils.logd("message", message);
                ToastUitl.showShort(message);
                mView.showErrorTip(message);
            }
        }));
    }
}
