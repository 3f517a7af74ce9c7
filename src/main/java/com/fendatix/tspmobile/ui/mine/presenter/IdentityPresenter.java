/*
 * Drives the vehicle-binding flow through mModel: it fetches OssBean info, checks a user image and
 * submits bind information, handing each returned bean to mView. The three calls share no state,
 * and nothing here enforces an order between them. The image check and the bind submit show a
 * loading message in onStart and stop it when data arrives, while their failures are logged and
 * passed to showErrorTip. The OssBean request shows no loading and only logs a failure.
 */
package com.fendatix.tspmobile.ui.mine.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.mine.contract.VehicleBindContract;

import java.util.Map;

public class IdentityPresenter extends VehicleBindContract.VehicleBindPresenter {

    @Override
    public void loadOssInfo(Map<String, Object> params) {
        mRxManage.add(mModel.requestOssInfo(params)
                .subscribe(new LoadingSubscriber<OssBean>(mContext, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(OssBean o) {
                        // The bean goes straight to showOssInfo, and no loading state is shown or
                        // cleared around it.
                        mView.showOssInfo(o);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                }));
    }

    @Override
    public void verifyUserImg(Map<String, Object> params) {
        mRxManage.add(mModel.requestVerifyUserImg(params)
                .subscribe(new LoadingSubscriber<UserImgVerifyBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text is read from mContext resources at the moment the
                        // request starts.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(UserImgVerifyBean userImgVerifyBean) {
                        LogUtils.logd("_onNext");
                        mView.stopLoading();
                        // stopLoading runs before showVerifyResult, so the view leaves its loading
                        // state before it handles the result.
                        mView.showVerifyResult(userImgVerifyBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void submitBindInfo(Map<String, Object> params) {
        mRxManage.add(mModel.requestSubmitBind(params)
                .subscribe(new LoadingSubscriber<SubmitBindInfoBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Uses the same loading pattern as verifyUserImg: the message is shown
                        // here in onStart and cleared in handleData.
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(SubmitBindInfoBean bean) {
                        mView.stopLoading();
                        mView.showBindResult(bean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                }));
    }
}
