package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.RegisterCheckCode;

import java.util.Map;

import rx.Observable;

public interface RegisterCheckContract {
    /**
     * Checking the code yields a RegisterCheckCode, while sending a code and submitting yield only
     * Strings.
     */
    interface RegisterCheckModel extends BaseModel {
        Observable<RegisterCheckCode> requestCheckCode(Map<String, Object> paramsMap);

        Observable<String> requestSendCode(Map<String, Object> paramsMap);

        Observable<String> requestSubmit(Map<String, Object> paramsMap);
    }

    /**
     * buildDialogButtons is the only view method whose name does not tie it to one request.
     */
    interface RegisterCheckView extends BaseView {
        void showCheckCode(RegisterCheckCode registerCheckCode);

        void buildDialogButtons(String msg);

        void showSubmitResult(String msg);
    }

    abstract class RegisterCheckPresenter extends BasePresenter<RegisterCheckView, RegisterCheckModel> {
        public abstract void checkRegisterCode(Map<String, Object> paramsMap);

        public abstract void sendRegisterCode(Map<String, Object> paramsMap);

        public abstract void submitRegister(Map<String, Object> paramsMap);
    }
}
