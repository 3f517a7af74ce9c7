package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Feedback and suggestions share one model and one view, so both submissions report back through
 * the same two view callbacks.
 */
public interface FeedbackContract {
    interface FeedbackModel extends BaseModel {
        Observable<String> postFeedback(Map<String, Object> paramsMap);

        Observable<String> postSuggestion(Map<String, Object> paramsMap);
    }

    interface FeedbackView extends BaseView {
        void buildDialogButtons(String msg);

        void showFeedbackError(String msg);
    }

    abstract class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackModel> {
        public abstract void submitFeedback(Map<String, Object> paramsMap);

        public abstract void submitSuggestion(Map<String, Object> paramsMap);
    }
}
