/*
 * Declares a single-call contract. The presenter's loadMaintainItems takes a parameter map, the
 * model turns such a map into an Observable of MaitainItemBean, and the view's showMaintainItems
 * accepts that bean.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.MaitainItemBean;

import java.util.Map;

import rx.Observable;

public interface MaintainItemContract {
    abstract class MaintainItemPresenter extends BasePresenter<MaintainItemView, MaintainItemModel> {
        public abstract void loadMaintainItems(Map<String, Object> map);
    }

    interface MaintainItemModel extends BaseModel {

        Observable<MaitainItemBean> fetchMaintainItems(Map<String, Object> map);

    }

    interface MaintainItemView extends BaseView {
        void showMaintainItems(MaitainItemBean bean);
    }
}
