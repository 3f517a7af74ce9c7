/*
 * Click listener that stores an owner, a package bean and a position when it is created, then on
 * each click calls owner.lambda$onBindData$0 with those two values and the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.TrafficPackageBean;

final class MyTrafficPurchasePackageClickListener implements View.OnClickListener {
  private final MyTrafficPurchaseActivity$1 owner;

  /**
   * Stored in a final field at creation, so which bean this listener passes never changes; binding
   * a different bean needs a new listener.
   */
  private final TrafficPackageBean.PackagesBean bean;

  /**
   * Fixed at creation like bean, so a click reports the position the listener was built for.
   */
  private final int position;

  private MyTrafficPurchasePackageClickListener(MyTrafficPurchaseActivity$1 owner,
      TrafficPackageBean.PackagesBean bean, int position) {
    this.owner = owner;
    this.bean = bean;
    this.position = position;
  }

  /**
   * Each call creates a new listener and nothing is cached, so one is needed per bean and position
   * pair.
   */
  public static View.OnClickListener create(MyTrafficPurchaseActivity$1 owner,
      TrafficPackageBean.PackagesBean bean, int position) {
    return new MyTrafficPurchasePackageClickListener(owner, bean, position);
  }

  private static View.OnClickListener newInstance(MyTrafficPurchaseActivity$1 owner,
      TrafficPackageBean.PackagesBean bean, int position) {
    return new MyTrafficPurchasePackageClickListener(owner, bean, position);
  }

  @Override
  public void onClick(View view) {
    owner.lambda$onBindData$0(bean, position, view);
  }
}
