/*
 * Connects the evaluation screen: the presenter loads the choices through requestEvaluateOptions,
 * which takes no parameters, and sends a filled map through requestEvaluate, with each result
 * going to its own view callback.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.EvaluateBean;
import com.fendatix.tspmobile.bean.EvaluateOptionBean;

import java.util.Map;

import rx.Observable;

public interface EvaluateContract {
    interface EvaluateModel extends BaseModel {
        /**
         * Takes no map, matching the header-only getEvaluateOptions endpoint.
         */
        Observable<EvaluateOptionBean> requestEvaluateOptions();

        Observable<EvaluateBean> requestEvaluate(Map<String, Object> paramsMap);
    }

    interface EvaluateView extends BaseView {
        void showEvaluateResult(EvaluateBean result);

        void showEvaluateOptions(EvaluateOptionBean result);
    }

    abstract class EvaluatePresenter extends BasePresenter<EvaluateView, EvaluateModel> {
        public abstract void loadEvaluateOptions();

        /**
         * The submitted map holds the chosen options and the rating, and the typed EvaluateBean
         * reply reaches showEvaluateResult.
         */
        public abstract void submitEvaluate(Map<String, Object> paramsMap);
    }
}
