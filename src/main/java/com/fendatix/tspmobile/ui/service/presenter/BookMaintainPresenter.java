/*
 * Serves the maintenance-booking screens with three independent requests: the booking form, the
 * data for booking again, and the bookable times. Each load method subscribes a LoadingSubscriber
 * to a model Observable and registers that subscription with mRxManage. Each then forwards the
 * bean to a matching view method, or the failure message to showErrorTip. The methods share only
 * the inherited model, view, context and subscription manager, and the shown code fixes no order
 * among them.
 */
package com.fendatix.tspmobile.ui.service.presenter;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.BookAvailableBean;
import com.fendatix.tspmobile.bean.BookMaintainAgainBean;
import com.fendatix.tspmobile.bean.BookMaintainBean;
import com.fendatix.tspmobile.rxapp.LoadingSubscriber;
import com.fendatix.tspmobile.ui.service.c.BookMaintainContract;

import java.util.Map;

/**
 * 预约保养表单 presenter
 */

public class BookMaintainPresenter extends BookMaintainContract.BookMaintainPresenter {

    /**
     * The view first gets the loading text from R.string.loading. It then receives the form bean
     * once the loading is cleared, or, on failure, the message is logged at error level and shown
     * as a tip.
     */
    @Override
    public void loadBookMaintain(Map<String, Object> params) {
        // Of the three requests in this class, only this one drives the loading indicator:
        // showLoading in onStart and stopLoading on data.
        mRxManage.add(mModel.fetchBookMaintain(params).subscribe(new LoadingSubscriber<BookMaintainBean>(mContext, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void handleData(BookMaintainBean data) {
                        mView.stopLoading();
                        mView.showBookMaintain(data);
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
     * 请求再次预约需要的数据
     */
    @Override
    public void loadBookMaintainAgain(Map<String, Object> params) {
        // The onStart override only delegates to LoadingSubscriber, so nothing of this class's own
        // runs before the data arrives. A failure message goes to showErrorTip without being
        // logged.
        mRxManage.add(mModel.fetchBookMaintainAgain(params).subscribe(new LoadingSubscriber<BookMaintainAgainBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(BookMaintainAgainBean data) {
                mView.showBookMaintainAgain(data);
            }

            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * 加载可预约保养的时间等信息
     */
    @Override
    public void loadBookAvailable(Map<String, Object> params) {
        // This has the same shape as loadBookMaintainAgain: the bookable-time bean goes to
        // showBookAvailable, and a failure message goes to showErrorTip.
        mRxManage.add(mModel.fetchBookAvailable(params).subscribe(new LoadingSubscriber<BookAvailableBean>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void handleData(BookAvailableBean data) {
                mView.showBookAvailable(data);
            }

            @Override
            protected void handleMessage(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
