/*
 * Backs the maintenance order flow. It loads the station list, VIP info, change detail and
 * bookable times, and combines the time-cost and availability requests into one cost bean. It also
 * submits, confirms and pays orders. Every method subscribes a LoadingSubscriber to a model
 * Observable, registers it with mRxManage, and routes data to a dedicated view method and failure
 * messages to showErrorTip. The three order calls all receive a TakeCareOrderSubmit, but the shown
 * code passes nothing from one call to the next, so the caller builds each parameter map. Only the
 * station, combined-cost and VIP requests show and clear the loading indicator.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.bean.TakeCareAvailabeBean;
import com.fendatix.tspmobile.bean.TakeCareChangeDetail;
import com.fendatix.tspmobile.bean.TakeCareCostBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.bean.TakeCareTimeAndCost;
import com.fendatix.tspmobile.bean.TakeCareVipBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.TakeCareContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

/**
 * 顾问包养 presenter
 */

public class TakeCarePresenter extends TakeCareContract.TakeCarePresenter {

    /**
     * 获取门店信息，请求网点列表
     */
    @Override
    public void loadStationStore(Map<String, Object> params) {
        // The loading text is cleared only when the bean arrives, just before showStationStore.
        // Failures are logged at error level and then shown as a tip. This subscriber is built
        // with false, where most others in this class pass true.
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
     * 同时请求时间费用和可预约信息，合并后展示费用
     *
     * @param timeParams     时间费用的请求参数
     * @param carAvailParams 可预约信息的请求参数
     */
    @Override
    public void submitTakeCareOrder(Map<String, Object> timeParams, Map<String, Object> carAvailParams) {
        // zip subscribes to both requests and emits one combined result only after each has
        // produced a value. An error from either ends the whole stream, so handleMessage receives
        // it and showCost is not called. fetchAvailable is the same model call that
        // loadAvailable makes on its own.
        mRxManage.add(Observable.zip(mModel.fetchTimeAndCost(timeParams), mModel.fetchAvailable(carAvailParams), new Func2<TakeCareTimeAndCost, TakeCareAvailabeBean, TakeCareCostBean>() {
            @Override
            public TakeCareCostBean call(TakeCareTimeAndCost takeCareTimeAndCost, TakeCareAvailabeBean takeCareAvailabeBean) {
                // zip pairs the nth value of each source. Each pairing builds one TakeCareCostBean
                // from the time-cost result and the availability result, passed to the constructor
                // in that order.
                return new TakeCareCostBean(takeCareTimeAndCost, takeCareAvailabeBean);
            }
        }).subscribe(new LoadingSubscriber<TakeCareCostBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                // The indicator goes up on subscription, before either request has answered.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void handleData(TakeCareCostBean content) {
                // stopLoading runs only here, so the indicator is cleared once the combined bean
                // exists and before showCost renders it.
                mView.stopLoading();
                mView.showCost(content);
            }

            @Override
            protected void handleMessage(String message) {
                // The message is logged at error level and shown as a tip. If one request did
                // succeed, its value is dropped, because zip emits nothing for an unmatched value.
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        })
        );
    }

    /**
     * 获取 vip 信息
     */
    @Override
    public void loadVipInfo(Map<String, Object> params) {
        // This follows the same loading pattern as submitTakeCareOrder: the indicator is shown in
        // onStart and stopped on data.
        mRxManage.add(mModel.fetchVipInfo(params).subscribe(new LoadingSubscriber<TakeCareVipBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(TakeCareVipBean infoBean) {
                        mView.stopLoading();
                        mView.showVipInfo(infoBean);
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
     * 提交保养订单
     */
    @Override
    public void submitOrder(Map<String, Object> orderParams) {
        // Submits the order and hands the returned TakeCareOrderSubmit to showOrderSubmit. No
        // loading text or logging accompanies it, and a failure message goes to showErrorTip.
        mRxManage.add(mModel.submitOrder(orderParams).subscribe(new LoadingSubscriber<TakeCareOrderSubmit>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(TakeCareOrderSubmit infoBean) {
                        mView.showOrderSubmit(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * 确认订单
     */
    @Override
    public void confirmOrder(Map<String, Object> params) {
        // Confirmation uses the same TakeCareOrderSubmit response type as submission and payment.
        // It reports through showOrderConfirm, which keeps the three order steps apart at the
        // view.
        mRxManage.add(mModel.confirmOrder(params).subscribe(new LoadingSubscriber<TakeCareOrderSubmit>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(TakeCareOrderSubmit infoBean) {
                        mView.showOrderConfirm(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * 获取变更详情
     */
    @Override
    public void loadChangeDetail(Map<String, Object> params) {
        // Built with false like loadStationStore, but unlike it this shows no loading text. The
        // change-detail bean goes to showChangeDetail and failures go to showErrorTip.
        mRxManage.add(mModel.fetchChangeDetail(params).subscribe(new LoadingSubscriber<TakeCareChangeDetail>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(TakeCareChangeDetail infoBean) {
                        mView.showChangeDetail(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }


    /**
     * 加载可预约的时间等信息
     */
    @Override
    public void loadAvailable(Map<String, Object> params) {
        // This is the standalone form of the availability request that submitTakeCareOrder zips with
        // the time cost. Its result goes to showAvailable rather than into a combined bean.
        mRxManage.add(mModel.fetchAvailable(params).subscribe(new LoadingSubscriber<TakeCareAvailabeBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(TakeCareAvailabeBean infoBean) {
                        mView.showAvailable(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * 支付订单
     */
    @Override
    public void payOrder(Map<String, Object> params) {
        // Payment shows no loading indicator and logs nothing. The view gets either showOrderPay
        // or an error tip.
        mRxManage.add(mModel.payOrder(params).subscribe(new LoadingSubscriber<TakeCareOrderSubmit>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(TakeCareOrderSubmit infoBean) {
                        mView.showOrderPay(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
