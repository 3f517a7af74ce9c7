/*
 * Fetches the points record as a single PointsBean: loadPointsRecord passes its map to
 * requestPointsRecord and gives the bean to showPointsRecord.
 */
package com.fendatix.tspmobile.ui.mine.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.PointsBean;

import java.util.Map;

import rx.Observable;

public interface PointsContract {
    interface PointsModel extends BaseModel {
        Observable<PointsBean> requestPointsRecord(Map<String, Object> paramsMap);
    }

    interface PointsView extends BaseView {
        void showPointsRecord(PointsBean data);
    }

    abstract class PointsPresenter extends BasePresenter<PointsView, PointsModel> {
        public abstract void loadPointsRecord(Map<String, Object> paramsMap);
    }
}
