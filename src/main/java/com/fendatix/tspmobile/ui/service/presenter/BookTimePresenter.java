/*
 * Drives the booking-detail screen with five independent requests: the station list, the time
 * cost, the cost detail, the booking notice and the booking tip. Each request hands its result to
 * its own view method. Every request is a LoadingSubscriber added to mRxManage. Only the time-cost
 * and cost-detail requests bracket their work with showLoading and stopLoading. The station
 * request is the only one built with false as the second LoadingSubscriber argument, and the only
 * one whose failure reaches nothing but the error log.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.BookTimeAndCostDetailBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.BookDetailContract;

import java.util.Map;

/**
 * 预约详情 presenter 实现类，进行实际的业务逻辑处理和返回结果处理，每一个方法执行完之后调用mview,
 * 对应的函数（调用view展示到界面）显示或提示界面提示用户。
 */
public class BookTimePresenter extends BookDetailContract.BookDetailPresenter {

    /**
     * 获取门店信息，请求网点列表
     */
    @Override
    public void loadStationStore(Map<String, Object> params) {
        // A failure here is only written to the error log. The view gets no tip, and since no
        // loading text was shown, there is none to clear.
        mRxManage.add(mModel.fetchStationStore(params).subscribe(new LoadingSubscriber<StationStoreInfoBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void handleData(StationStoreInfoBean infoBean) {
                        mView.showStationStore(infoBean);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        LogUtils.loge(message);
                    }
                })
        );
    }


    /**
     * 获取预约的时间费用，之后显示到界面上
     */
    @Override
    public void loadBookTimeCost(Map<String, Object> params) {
        // Shows R.string.loading before the request and clears it when the bean arrives, just
        // before showBookTimeCost. A failure is logged at error level and then shown as a tip.
        mRxManage.add(mModel.fetchBookTimeCost(params).subscribe(new LoadingSubscriber<BookTimeAndCostDetailBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(BookTimeAndCostDetailBean data) {
                        mView.stopLoading();
                        mView.showBookTimeCost(data);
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
     * 加载预约费用明细
     */
    @Override
    public void loadBookCostDetail(Map<String, Object> params) {
        // Uses the same BookTimeAndCostDetailBean type as loadBookTimeCost, but a different model
        // call, fetchBookCostDetail, and a different view method, showBookCostDetail.
        mRxManage.add(mModel.fetchBookCostDetail(params).subscribe(new LoadingSubscriber<BookTimeAndCostDetailBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(BookTimeAndCostDetailBean data) {
                        mView.stopLoading();
                        mView.showBookCostDetail(data);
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
     * 加载预约信息的提示说明
     */
    @Override
    public void loadBookNotice(Map<String, Object> params) {
        // The notice arrives as a plain String. handleData passes it through the handleText helper
        // in this subscriber, which only forwards it to showBookNotice.
        mRxManage.add(mModel.fetchBookNotice(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
                    @Override
                    protected void handleData(String data) {
                        handleText(data);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void handleText(String data) {
                        mView.showBookNotice(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }

    /**
     * 请求预约信息的提示
     */
    @Override
    public void loadBookTip(Map<String, Object> params) {
        // Mirrors loadBookNotice. The only differences are the model call, fetchBookTip, and the
        // view method its handleText calls, showBookTip.
        mRxManage.add(mModel.fetchBookTip(params).subscribe(new LoadingSubscriber<String>(mContext, true) {
                    @Override
                    protected void handleData(String data) {
                        handleText(data);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    protected void handleText(String data) {
                        mView.showBookTip(data);
                    }

                    @Override
                    protected void handleMessage(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );
    }
}
