package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * The login-password check and the finger/gesture flag update share one model and one view, so
 * both requests report back through the same two view callbacks.
 */
public interface FeedbackContract {
    interface FeedbackModel extends BaseModel {
        Observable<String> requestUpdateFlag(Map<String, Object> paramsMap);

        Observable<String> requestCheckPassword(Map<String, Object> paramsMap);
    }

    interface FeedbackView extends BaseView {
        void showFeedbackResult(String msg);

        void showFeedbackError(String msg);
    }

    abstract class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackModel> {
        public abstract void updateFingerControl(Map<String, Object> paramsMap);

        public abstract void checkPassword(Map<String, Object> paramsMap);

        /**
         * Same as updateFingerControl, under the name CheckGestruePasswdActivity calls.
         */
        public abstract void runAction(Map<String, Object> paramsMap);

        /**
         * Same as checkPassword, under the name CheckGestruePasswdActivity calls.
         */
        public abstract void verifyPassword(Map<String, Object> paramsMap);
    }
}
