/*
 * Implements the highlight component's skip listener by calling the static
 * BookMaintainActivity.onGuideSkipClick with the Guide captured at create time and the clicked
 * view; it holds only the Guide and never an activity.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import com.fendatix.tspmobile.view.guideview.Guide;
import com.fendatix.tspmobile.view.guideview.GuideHighlightComponent;

final class GuideBookMaintainSkipClickListener implements GuideHighlightComponent.GuideOnSkipListener {
  private final Guide guide;

  private GuideBookMaintainSkipClickListener(Guide guide) {
    this.guide = guide;
  }

  public static GuideHighlightComponent.GuideOnSkipListener create(Guide guide) {
    return new GuideBookMaintainSkipClickListener(guide);
  }

  @Override public void onClick(View view) {
    BookMaintainActivity.onGuideSkipClick(guide, view);
  }
}
