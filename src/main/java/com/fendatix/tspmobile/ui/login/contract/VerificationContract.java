/*
 * Contract for SMS verification, with two separate request paths through the same presenter and
 * model. sendSms goes from presenter to model and returns a RegisterCheckCode to showSmsResult;
 * verify takes the same route, but its Observable emits a plain String that goes to
 * showVerifyResult.
 */
package com.fendatix.tspmobile.ui.login.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.RegisterCheckCode;

import java.util.Map;

import rx.Observable;

public interface VerificationContract {
    //Model
    interface VerificationModel extends BaseModel {
        Observable<RegisterCheckCode> sendSms(Map<String, Object> params);

        Observable<String> verify(Map<String, Object> params);
    }

    //View
    interface VerificationView extends BaseView {
        void showSmsResult(RegisterCheckCode result);

        /**
         * Receives the String payload emitted by the model's verify.
         */
        void showVerifyResult(String num);
    }

    //Presenter
    abstract class VerificationPresenter extends BasePresenter<VerificationView, VerificationModel> {
        public abstract void sendSms(Map<String, Object> params);

        public abstract void verify(Map<String, Object> params);
    }
}
