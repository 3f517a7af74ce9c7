/*
 * Replaces the stock Toolbar content with an inflated layout that holds a left icon button, a
 * title text, a right icon button and a FrameLayout container. XML attributes read in the
 * constructor decide whether the title or the container is shown, and supply the first icons and
 * title. After that, callers can switch between the two modes, change the icons and title, or
 * fetch the container to add their own views. Button taps go through fixed internal click handlers
 * to whichever listener interfaces have been set.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.tspmobile.R;

/**
 * 本应用自定义的Toolbar
 */
public class CNToolbar extends Toolbar {
    /**
     * Root of the inflated layout; a non-null value means initViews has already built the views,
     * so a second call does nothing.
     */
    private View toolbarView;
    private FrameLayout container;
    private ImageView leftButton, rightButton;
    private TextView titleView;
    private Drawable leftIcon, rightIcon;
    /**
     * Taken from attribute index 0; when true the container is shown at startup and the title is
     * hidden.
     */
    private boolean useCustomContainer;
    private String titleText;
    private LeftButtonClickListener leftClickListener;
    private RightButtonClickListener rightClickListener;

    public CNToolbar(Context context) {
        this(context, null);
    }

    public CNToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices 0 to 3 are read in turn as the container flag, the left icon, the right icon and
        // the title. The values are copied into fields because the array is recycled before the
        // views are built.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CNToolbar, defStyleAttr, 0);
        useCustomContainer = a.getBoolean(0, false);
        leftIcon = a.getDrawable(1);
        rightIcon = a.getDrawable(2);
        titleText = a.getString(3);
        a.recycle();
        // The views must exist before bindClickListeners runs, because it sets listeners on the
        // two image buttons.
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        if (toolbarView == null) {
            // Inflated with no parent, so the root's own layout attributes are not applied;
            // addView then gives it the toolbar's default layout params.
            toolbarView = View.inflate(getContext(), R.layout.search_tool_bar, null);
            container = (FrameLayout) toolbarView.findViewById(R.id.fl_container);
            titleView = (TextView) toolbarView.findViewById(R.id.toolbar_title);
            leftButton = (ImageView) toolbarView.findViewById(R.id.toolbar_leftButton);
            rightButton = (ImageView) toolbarView.findViewById(R.id.toolbar_rightButton);

            addView(toolbarView);

            if (useCustomContainer) {
                showContainer();
                hideTitle();
            } else {
                hideContainer();
                showTitle();
                // A missing title attribute leaves the layout's own text in place.
                if (titleText != null)
                    titleView.setText(titleText);
            }

            if (leftIcon != null)
                leftButton.setImageDrawable(leftIcon);
            if (rightIcon != null)
                rightButton.setImageDrawable(rightIcon);
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        // Overridden so that titles go to the inflated title view instead of the Toolbar's
        // built-in title.
        titleView.setText(title);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setLeftButtonIconDrawable(Drawable drawable) {
        leftButton.setImageDrawable(drawable);
    }

    public void setRightButtonIconDrawable(Drawable drawable) {
        rightButton.setImageDrawable(drawable);
    }

    /**
     * 隐藏标题，显示container
     */
    public void switchToContainer() {
        // Only visibility changes here; the title text is kept and reappears when setShowTitleView
        // is called.
        hideTitle();
        showContainer();
    }

    /**
     * Switches back to title mode and replaces the text in one call.
     */
    public void setShowTitleView(String title) {
        hideContainer();
        showTitle();
        titleView.setText(title);
    }

    private void bindClickListeners() {
        // The handlers read the listener fields on each click, so listeners set or replaced later
        // take effect without rebinding; with no listener set, a tap does nothing.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) leftClickListener.onClick();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) rightClickListener.onClick();
            }
        });
    }

    public void setOnLeftButtonClickListener(LeftButtonClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnRightButtonClickListener(RightButtonClickListener listener) {
        this.rightClickListener = listener;
    }

    private void showTitle() {
        titleView.setVisibility(VISIBLE);
    }

    private void hideTitle() {
        titleView.setVisibility(GONE);
    }

    private void showContainer() {
        container.setVisibility(VISIBLE);
    }

    private void hideContainer() {
        container.setVisibility(GONE);
    }

    public interface LeftButtonClickListener {
        void onClick();
    }

    public interface RightButtonClickListener {
        void onClick();
    }

    /**
     * Callers add their own views here. Those views are visible only in container mode, that is
     * with the flag set or after switchToContainer.
     */
    public FrameLayout getContainer() {
        return container;
    }
}
