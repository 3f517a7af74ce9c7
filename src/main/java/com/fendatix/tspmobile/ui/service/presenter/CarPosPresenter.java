/*
 * Serves the car-position screen with two requests: the station list, shown behind a loading
 * indicator, and the car position, shown without one. Each subscribes a LoadingSubscriber built
 * with false to a model Observable and registers it with mRxManage. It then sends the bean to its
 * view method, or the failure message to showErrorTip. The two calls share no state, and the shown
 * code fixes no order between them.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.CarPosBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.CarPositionContract;

import java.util.Map;

/**
 * 车辆位置 presenter 实现类，进行实际的业务逻辑处理和返回结果处理，每一个方法执行完之后调用mview,
 * 对应的函数（调用view展示到界面）显示或提示界面提示用户。
 */
public class CarPosPresenter extends CarPositionContract.CarPositionPresenter {

    private static final String TAG = "MaintainServicePresente";

    /**
     * 获取门店信息，请求网点列表
     */
    @Override
    public void loadStationStore(Map<String, Object> params) {
        // showLoading runs in onStart and stopLoading runs only in handleData, after which the
        // station bean reaches showStationStore. A failure is logged at error level before the tip
        // is shown.
        mRxManage.add(mModel.fetchStationStore(params).subscribe(new LoadingSubscriber<StationStoreInfoBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(StationStoreInfoBean infoBean) {
                        mView.stopLoading();
                        mView.showStationStore(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * 加载车辆位置信息
     */
    @Override
    public void loadCarPosition(Map<String, Object> params) {
        // The whole position bean is written to the debug log before showCarPosition receives it.
        mRxManage.add(mModel.fetchCarPosition(params).subscribe(new LoadingSubscriber<CarPosBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(CarPosBean carPosBean) {
                        LogUtils.logd(carPosBean);
                        mView.showCarPosition(carPosBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        // A failure is logged at debug level and reported to the view as an error tip.
                        LogUtils.logd(message);
                        mView.showErrorTip(message);
                    }
                })
        );
    }

}
