/*
 * Runs three requests, each from its own presenter method: fetch a check code, verify a code and
 * bind a mobile number.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.RegisterCheckCode;

import java.util.Map;

import rx.Observable;

public interface RegisterCheckContract {
    /**
     * Requesting the code yields a RegisterCheckCode, while verifying it and binding the mobile
     * yield only Strings.
     */
    interface RegisterCheckModel extends BaseModel {
        Observable<RegisterCheckCode> requestCheckCode(Map<String, Object> paramsMap);

        Observable<String> requestVerifyCode(Map<String, Object> paramsMap);

        Observable<String> requestBindMobile(Map<String, Object> paramsMap);
    }

    /**
     * The view has one typed callback for the fetched code and two String callbacks for the other
     * outcomes.
     */
    interface RegisterCheckView extends BaseView {
        void showCheckCode(RegisterCheckCode registerCheckCode);

        void showSendCodeResult(String msg);

        void showSubmitResult(String msg);
    }

    /**
     * Each presenter method takes a caller-built map and must forward it to the matching model
     * request.
     */
    abstract class RegisterCheckPresenter extends BasePresenter<RegisterCheckView, RegisterCheckModel> {
        public abstract void requestCheckCode(Map<String, Object> paramsMap);

        public abstract void verifyCheckCode(Map<String, Object> paramsMap);

        public abstract void bindMobile(Map<String, Object> paramsMap);
    }
}
