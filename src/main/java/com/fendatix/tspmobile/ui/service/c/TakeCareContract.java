/*
 * Defines the contract for the take-care order flow: eight void presenter actions, eight
 * Observable-returning model calls and eight view callbacks. Submitting, confirming and paying an
 * order all produce TakeCareOrderSubmit, so the view tells them apart only by which of
 * showOrderSubmit, showOrderConfirm or showOrderPay receives the bean. The contract itself fixes
 * no order of calls; any sequencing belongs to the implementing presenter.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.bean.TakeCareAvailabeBean;
import com.fendatix.tspmobile.bean.TakeCareChangeDetail;
import com.fendatix.tspmobile.bean.TakeCareCostBean;
import com.fendatix.tspmobile.bean.TakeCareOrderSubmit;
import com.fendatix.tspmobile.bean.TakeCareTimeAndCost;
import com.fendatix.tspmobile.bean.TakeCareVipBean;

import java.util.Map;

import rx.Observable;

public interface TakeCareContract {
    abstract class TakeCarePresenter extends BasePresenter<TakeCareView, TakeCareModel> {
        public abstract void loadStationStore(Map<String, Object> map);

        /**
         * Unlike every other method in this contract, it takes two maps; the signature leaves the
         * roles of s and map to the implementing presenter.
         */
        public abstract void submitTakeCareOrder(Map<String, Object> s, Map<String, Object> map);

        public abstract void payOrder(Map<String, Object> map);

        public abstract void loadVipInfo(Map<String, Object> map);

        public abstract void submitOrder(Map<String, Object> map);

        public abstract void confirmOrder(Map<String, Object> map);

        public abstract void loadChangeDetail(Map<String, Object> map);

        public abstract void loadAvailable(Map<String, Object> map);

    }

    /**
     * submitOrder, confirmOrder and payOrder all return Observables of TakeCareOrderSubmit, so the
     * same bean type flows out of three distinct requests.
     */
    interface TakeCareModel extends BaseModel {
        //门店信息
        Observable<StationStoreInfoBean> fetchStationStore(Map<String, Object> map);

        //时间与费用
        Observable<TakeCareTimeAndCost> fetchTimeAndCost(Map<String, Object> map);

        //VIP信息
        Observable<TakeCareVipBean> fetchVipInfo(Map<String, Object> map);

        //保存订单信息
        Observable<TakeCareOrderSubmit> submitOrder(Map<String, Object> map);

        //更新订单信息
        Observable<TakeCareOrderSubmit> confirmOrder(Map<String, Object> map);

        //预约详细信息
        Observable<TakeCareChangeDetail> fetchChangeDetail(Map<String, Object> map);

        //是否有待支付的
        Observable<TakeCareAvailabeBean> fetchAvailable(Map<String, Object> map);

        /**
         * Shares its name with the presenter's payOrder, and its element type matches the
         * parameter of showOrderPay.
         */
        Observable<TakeCareOrderSubmit> payOrder(Map<String, Object> map);


    }

    /**
     * Three callbacks share TakeCareOrderSubmit, so a caller must choose the callback by the
     * request made, since the bean type cannot decide it.
     */
    interface TakeCareView extends BaseView {
        //展示门店信息
        void showStationStore(StationStoreInfoBean b);

        //保存订单
        void showOrderSubmit(TakeCareOrderSubmit b);

        //确认订单
        void showOrderConfirm(TakeCareOrderSubmit b);

        //支付订单
        void showOrderPay(TakeCareOrderSubmit b);

        //展示vip门店信息
        void showVipInfo(TakeCareVipBean b);

        //预约详情
        void showChangeDetail(TakeCareChangeDetail b);

        //预约状态
        void showAvailable(TakeCareAvailabeBean b);

        //费用详解
        void showCost(TakeCareCostBean b);

    }
}
