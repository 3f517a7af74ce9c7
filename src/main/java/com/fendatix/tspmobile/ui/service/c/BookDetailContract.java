/*
 * Declares the three roles of the booking-detail screen. The abstract presenter is bound to its
 * view and model types through BasePresenter. The model's methods return RxJava 1 Observables, and
 * the view's callbacks receive results. Every load method returns void, so results can reach the
 * screen only through a view show method. Each model Observable's element type matches one view
 * callback parameter: for example, fetchBookTimeCost and showBookTimeCost both carry
 * BookTimeAndCostDetailBean.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.BookTimeAndCostDetailBean;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;

import java.util.Map;

public interface BookDetailContract {
    /**
     * Each load method takes a String-to-Object map, so key names and value types are not checked
     * at compile time.
     */
    abstract class BookDetailPresenter extends BasePresenter<BookDetailView, BookDetailModel> {

        public abstract void loadStationStore(Map<String, Object> map);

        public abstract void loadBookTimeCost(Map<String, Object> map);

        public abstract void loadBookCostDetail(Map<String, Object> map);

        public abstract void loadBookNotice(Map<String, Object> map);

        public abstract void loadBookTip(Map<String, Object> map);

    }


    interface BookDetailModel extends BaseModel {

        rx.Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map);

        rx.Observable<BookTimeAndCostDetailBean> fetchBookTimeCost(Map<String, Object> map);

        /**
         * Emits the same bean type as fetchBookTimeCost, so the two results are told apart by the
         * call that produced them, not by their class.
         */
        rx.Observable<BookTimeAndCostDetailBean> fetchBookCostDetail(Map<String, Object> map);

        /**
         * The notice and tip calls emit a bare String rather than a bean, matching the content
         * parameter of showBookNotice and showBookTip.
         */
        rx.Observable<String> fetchBookNotice(Map<String, Object> map);

        rx.Observable<String> fetchBookTip(Map<String, Object> map);

    }


    interface BookDetailView extends BaseView {
        //展示门店信息
        void showStationStore(StationStoreInfoBean b);

        //展示保养时间费用信息
        void showBookTimeCost(BookTimeAndCostDetailBean b);

        //展示保养费用详情
        void showBookCostDetail(BookTimeAndCostDetailBean b);

        void showBookNotice(String content);

        //弹出提示
        void showBookTip(String content);


    }
}
