/*
 * Turns a guide-layer click into a call to the static BookMaintainActivity.onGuideNextClick with
 * the Guide fixed at create time and the clicked view; it holds only the Guide and no activity.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import com.fendatix.tspmobile.view.guideview.Guide;
import com.fendatix.tspmobile.view.guideview.GuideLayerComponent;

final class GuideBookMaintainNextClickListener implements GuideLayerComponent.GuideOnClickListener {
  private final Guide guide;

  private GuideBookMaintainNextClickListener(Guide guide) {
    this.guide = guide;
  }

  public static GuideLayerComponent.GuideOnClickListener create(Guide guide) {
    return new GuideBookMaintainNextClickListener(guide);
  }

  @Override public void onClick(View view) {
    BookMaintainActivity.onGuideNextClick(guide, view);
  }
}
