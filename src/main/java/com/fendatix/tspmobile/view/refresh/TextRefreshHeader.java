/*
 * A pull-to-refresh header for SmartRefreshLayout made of a status text and a spinning icon. The
 * state callback sets the text and tilts the icon. One callback starts an endless spin on the
 * icon, and another stops it, writes a success or failure text and returns 500.
 */
package com.fendatix.tspmobile.view.refresh;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.g.b;

public class TextRefreshHeader extends LinearLayout implements e {

	/**
	 * With the 720-degree sweep below, the icon turns twice per 1200 ms, one turn every 600 ms.
	 */
	static final int ROTATE_DURATION = 1200;
	/**
	 * Linear, so the spin keeps a steady speed across each restart.
	 */
	static final Interpolator INTERPOLATOR = new LinearInterpolator();
	private TextView statusText;
	private ImageView arrowImage;

	private RotateAnimation rotateAnimation;

	public TextRefreshHeader(Context context) {
		super(context);
		initView(context);
	}

	public TextRefreshHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TextRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setGravity(Gravity.CENTER);
		statusText = new TextView(context);
		statusText.setGravity(Gravity.CENTER);
		arrowImage = new ImageView(context);
		arrowImage.setImageResource(R.drawable.loading_progress);
		// The icon gets a b.a(20) square and the text a cell b.a(120) wide with wrapped height,
		// side by side in the horizontal row.
		addView(arrowImage, b.a(20), b.a(20));
		addView(statusText, b.a(120), ViewGroup.LayoutParams.WRAP_CONTENT);
		// A pivot at 0.5 of the view's own width and height turns the icon about its centre.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(INTERPOLATOR);
		rotateAnimation.setDuration(ROTATE_DURATION);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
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
		// Starts the endless spin, which runs until clearAnimation below.
		arrowImage.startAnimation(rotateAnimation);
	}

	@Override
	public void b(h refreshLayout, int height, int maxDragHeight) {

	}

	@Override
	public int a(@NonNull h refreshLayout, boolean success) {
		// Stops only the spin; a tilt set by animate() in the state callback stays, for example
		// 180 after a release.
		arrowImage.clearAnimation();
		if (success) {
			statusText.setText("刷新完成");
		} else {
			statusText.setText("刷新失败");
		}
		return 500;//延迟500毫秒之后再弹回
	}

	@Override
	public boolean a() {
		return false;
	}


	@Override
	public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {
		// Other states keep the previous text and angle. animate().rotation sets the view's own
		// rotation property, which is separate from the RotateAnimation, so the spin is drawn on
		// top of whatever tilt is set here.
		switch (newState) {
			case None:
			case PullDownToRefresh:
				statusText.setText("下拉开始刷新");
				arrowImage.setVisibility(View.VISIBLE);
				// Turning back to 0 undoes the 180-degree tilt from ReleaseToRefresh when the
				// state falls back to None or PullDownToRefresh.
				arrowImage.animate().rotation(0);
				break;
			case Refreshing:
				statusText.setText("正在刷新");
				arrowImage.setVisibility(View.VISIBLE);
				break;
			case ReleaseToRefresh:
				statusText.setText("释放立即刷新");
				arrowImage.animate().rotation(180);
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
