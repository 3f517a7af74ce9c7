/*
 * Ties one BookMaintainItemBean and its CheckBox to a click handler, so every click calls
 * onItemCheckClick on the BookMaintainActivity$8 owner with that item, that check box and the
 * clicked view. All three are fixed when create runs, so each item and check box pair needs its
 * own listener.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;
import android.widget.CheckBox;

import com.fendatix.tspmobile.bean.BookMaintainItemBean;

final class BookMaintainItemCheckClickListener implements View.OnClickListener {
  private final BookMaintainActivity$8 owner;

  private final BookMaintainItemBean item;

  private final CheckBox checkBox;

  private BookMaintainItemCheckClickListener(BookMaintainActivity$8 owner, BookMaintainItemBean item,
      CheckBox checkBox) {
    this.owner = owner;
    this.item = item;
    this.checkBox = checkBox;
  }

  public static View.OnClickListener create(BookMaintainActivity$8 owner, BookMaintainItemBean item,
      CheckBox checkBox) {
    return new BookMaintainItemCheckClickListener(owner, item, checkBox);
  }

  @Override public void onClick(View view) {
    owner.onItemCheckClick(item, checkBox, view);
  }
}
