/*
 * Drives vehicle binding in three steps, each with its own presenter method, model request and
 * view callback: load storage info, verify the user's image and submit the binding. The bean types
 * match those of getOssInfo, verifyUserImg and submitBindInfo in MineApiService.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.bean.SubmitBindInfoBean;
import com.fendatix.tspmobile.bean.UserImgVerifyBean;

import java.util.Map;

import rx.Observable;

public interface VehicleBindContract {
    interface VehicleBindModel extends BaseModel {
        Observable<OssBean> requestOssInfo(Map<String, Object> paramsMap);

        Observable<UserImgVerifyBean> requestVerifyUserImg(Map<String, Object> paramsMap);

        Observable<SubmitBindInfoBean> requestSubmitBind(Map<String, Object> paramsMap);
    }

    /**
     * All three callbacks take typed beans, so callers get structured results from every step.
     */
    interface VehicleBindView extends BaseView {
        void showOssInfo(OssBean ossBean);

        void showBindResult(SubmitBindInfoBean result);

        void showVerifyResult(UserImgVerifyBean result);
    }

    abstract class VehicleBindPresenter extends BasePresenter<VehicleBindView, VehicleBindModel> {
        public abstract void loadOssInfo(Map<String, Object> paramsMap);

        public abstract void verifyUserImg(Map<String, Object> paramsMap);

        public abstract void submitBindInfo(Map<String, Object> paramsMap);
    }
}
