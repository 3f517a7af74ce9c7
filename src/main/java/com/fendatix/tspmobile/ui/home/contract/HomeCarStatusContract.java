/*
 * Declares three parallel request flows for the home car-status screen: status text, car status
 * and a status update. Each flow has a presenter fetch method taking a parameter map, a model
 * method returning an Observable, and a view callback that receives the result.
 */
package com.fendatix.tspmobile.ui.home.contract;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.commons.base.BaseView;
import com.fendatix.tspmobile.bean.HomeCarStatusBean;
import com.fendatix.tspmobile.bean.HomeCarStatusWrapBean;

import java.util.Map;

import rx.Observable;

public class HomeCarStatusContract {

  public interface HomeCarStatusModel extends BaseModel {

    Observable<String> loadStatusText(Map<String, Object> params);

    Observable<HomeCarStatusBean> loadCarStatus(Map<String, Object> params);

    Observable<String> updateStatus(Map<String, Object> params);
  }

  public interface HomeCarStatusView extends BaseView {

    void showCarStatus(HomeCarStatusBean homeCarWrapList);

    void showCarStatusWrap(HomeCarStatusWrapBean homeCarWrapList);

    void showStatusText(String result);

    void showStatusUpdated(String result);
  }

  /**
   * The type arguments are the view first, then the model, in BasePresenter's order; subclasses
   * implement the three fetch methods.
   */
  public static abstract class HomeCarStatusPresenter extends BasePresenter<HomeCarStatusView, HomeCarStatusModel> {

    public abstract void fetchStatusText(Map<String, Object> params);

    public abstract void fetchCarStatus(Map<String, Object> params);

    public abstract void fetchStatusUpdate(Map<String, Object> params);
  }
}
