/*
 * A pull-to-refresh header for SmartRefreshLayout that switches between a still image and a frame
 * animation. The state callback decides which of the two images is visible. Two other callbacks
 * start and stop the frame animation, and the one that stops it also returns 500.
 */
package com.fendatix.tspmobile.view.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.g.b;

public class AnimationRefreshHeader extends LinearLayout implements e {

	private ImageView refreshImage;
	private ImageView loadingImage;
	private AnimationDrawable refreshAnimation;

	public AnimationRefreshHeader(Context context) {
		super(context);
		initView(context);
	}

	public AnimationRefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AnimationRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Both images are added to a centered horizontal row at the same b.a(65) size; only the state
	 * callback hides one, so both show until the first state change.
	 */
	private void initView(Context context) {
		setGravity(Gravity.CENTER);
		refreshImage = new ImageView(context);
		loadingImage = new ImageView(context);
		loadingImage.setImageResource(R.drawable.loading1);
		refreshImage.setImageDrawable(context.getResources().getDrawable(R.drawable.refreshing));
		// The cast requires R.drawable.refreshing to be an animation-list drawable, otherwise it
		// throws ClassCastException.
		refreshAnimation = (AnimationDrawable) refreshImage.getDrawable();
		addView(refreshImage, b.a(65), b.a(65));
		addView(loadingImage, b.a(65), b.a(65));
		setMinimumHeight(b.a(60));
	}

	@NonNull
	@Override
	public View getView() {
		return this;
	}

	@NonNull
	@Override
	public SpinnerStyle getSpinnerStyle() {
		return SpinnerStyle.Translate;
	}

	@Override
	public void setPrimaryColors(@ColorInt int... colors) {

	}

	@Override
	public void a(@NonNull g kernel, int height, int maxDragHeight) {

	}

	@Override
	public void a(@NonNull h refreshLayout, int height, int maxDragHeight) {
		// The frame animation keeps running until the callback that returns 500 stops it.
		refreshAnimation.start();
	}

	@Override
	public void b(h refreshLayout, int height, int maxDragHeight) {

	}

	@Override
	public int a(@NonNull h refreshLayout, boolean success) {
		refreshAnimation.stop();
		return 500;//延迟500毫秒之后再弹回
	}

	@Override
	public boolean a() {
		return false;
	}


	@Override
	public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {
		// Any state other than these three leaves the current visibility unchanged.
		switch (newState) {
			case None:
			case PullDownToRefresh:
				loadingImage.setVisibility(View.VISIBLE);
				refreshImage.setVisibility(View.GONE);
				break;
			case Refreshing:
				refreshImage.setVisibility(View.VISIBLE);
				loadingImage.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void a(float percent, int offset, int height, int maxDragHeight) {

	}

	@Override
	public void a(float percent, int offset, int height) {

	}

	@Override
	public void b(float percent, int offset, int height, int maxDragHeight) {

	}
}
