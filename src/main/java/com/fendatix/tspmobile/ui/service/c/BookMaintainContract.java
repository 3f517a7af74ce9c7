/*
 * Defines the presenter, model and view roles for the maintenance-booking screen. The presenter
 * has three void load methods, the model has three Observable-returning fetch methods, and the
 * view has three callbacks. BookMaintainBean, BookMaintainAgainBean and BookAvailableBean each
 * appear as one fetch method's element type and one callback's parameter, which is how a fetched
 * result is matched to the screen.
 */
package com.fendatix.tspmobile.ui.service.c;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.BookAvailableBean;
import com.fendatix.tspmobile.bean.BookMaintainAgainBean;
import com.fendatix.tspmobile.bean.BookMaintainBean;

import java.util.Map;

import rx.Observable;

public interface BookMaintainContract {
    abstract class BookMaintainPresenter extends BasePresenter<BookMaintainView, BookMaintainModel> {

        public abstract void loadBookMaintain(Map<String, Object> map);

        public abstract void loadBookMaintainAgain(Map<String, Object> map);

        public abstract void loadBookAvailable(Map<String, Object> map);
    }


    interface BookMaintainModel extends BaseModel {

        Observable<BookMaintainBean> fetchBookMaintain(Map<String, Object> map);

        Observable<BookMaintainAgainBean> fetchBookMaintainAgain(Map<String, Object> map);

        Observable<BookAvailableBean> fetchBookAvailable(Map<String, Object> map);

    }

    interface BookMaintainView extends BaseView {
        void showBookMaintain(BookMaintainBean b);

        void showBookMaintainAgain(BookMaintainAgainBean b);

        void showBookAvailable(BookAvailableBean b);
    }


}
