/*
 * Shows a bottom-styled prompt dialog with an optional icon, title and message and one or two
 * buttons. The chained setters only store values in fields. Nothing reaches the views until
 * show(): the first show runs onCreate, which inflates the layout, looks up the views and wires
 * the button clicks. Every show then calls refreshView, which copies the stored texts, sizes,
 * colors, visibility and cancel flags onto the views, and setDialogParams, which sets the window
 * to the screen width. Both buttons dismiss the dialog before calling their optional listener.
 */
package com.fendatix.commons.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.commons.R;
import com.fendatix.commons.commonutils.DisplayUtil;

/**
 * 公共通用提示弹窗
 */
public class CommonDialog extends Dialog {

    /**
     * Gravity applied to the message text on each refresh; defaults to centered.
     */
    private int mGravity = Gravity.CENTER;

    ImageView mIcon;
    TextView mTvTryTitleValue;
    TextView mTvContentValue;
    TextView mTvCancel;
    View mTvDeviderHerizontal;
    TextView mTvLoginCheck;

    private String title;
    private String message;
    private String positive;
    private String negtive;
    /**
     * Both listeners may stay null; the click handlers check for null before calling them.
     */
    public OnPositiveClickListener onPositiveClickListener;
    public OnNegtiveClickListener mOnNegtiveClickListener;
    /**
     * When true only the cancel button remains, because the confirm button and the divider are
     * hidden.
     */
    private boolean isSingle = false;
    private boolean isIconVisible = true;
    private boolean isTitleVisible = true;
    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp; 0 keeps the size from
     * the layout.
     */
    private int titleSize = 0, contentSize = 0, cancleSize = 0, sureSize = 0;
    private boolean mCancleable = true, mCanceleableOnTouchOutside = true;
    /**
     * Any form Color.parseColor accepts, such as "#FF0000"; an unparsable string throws
     * IllegalArgumentException inside refreshView. Null or empty keeps the layout color.
     */
    private String titleColor, contentColor, cancleColor, sureColor;
    /**
     * -1 keeps the image from the layout; any other value is applied as a drawable resource id.
     */
    private int IconId = -1;
    /**
     * Used by setDialogParams, which casts it to Activity, and to load the shake animation.
     */
    private Context context;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs during the first show, so values set before show() are already stored when
        // refreshView runs below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        // These defaults are replaced at the end of refreshView by the stored mCancleable and
        // mCanceleableOnTouchOutside.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Order matters: the views must be found before refreshView and initEvent use them.
        initView();
        refreshView();
        initEvent();
    }

    private void setDialogParams() {
        Window window = getWindow();
        // Requires the constructor's context to be an Activity; any other Context fails here with
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();//最大宽度为屏幕宽度
        window.setAttributes(layoutParams);
    }

    private void initView() {
        mTvTryTitleValue = (TextView) findViewById(R.id.tv_try_title_value);
        mTvContentValue = (TextView) findViewById(R.id.dialog_content_value);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvDeviderHerizontal = findViewById(R.id.tv_devider_herizontal);
        mTvLoginCheck = (TextView) findViewById(R.id.tv_login_check);
        mIcon = (ImageView) findViewById(R.id.iv_message_icon);
    }

    private void refreshView() {
        // A null or empty title hides the title view; the isTitleVisible check below can hide it
        // again even when a title is set.
        if (!TextUtils.isEmpty(title)) {
            mTvTryTitleValue.setText(title);
            mTvTryTitleValue.setVisibility(View.VISIBLE);
        } else {
            mTvTryTitleValue.setVisibility(View.GONE);
        }

        // With no message the text view keeps its previous text, which on the first show is the
        // layout's.
        if (!TextUtils.isEmpty(message)) {
            mTvContentValue.setText(message);
        }

        mTvContentValue.setGravity(mGravity);

        // Empty labels fall back to built-in defaults, so neither button is ever left blank.
        if (!TextUtils.isEmpty(positive)) {
            mTvLoginCheck.setText(positive);
        } else {
            mTvLoginCheck.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            mTvCancel.setText(negtive);
        } else {
            mTvCancel.setText("取消");
        }

        if (isSingle) {
            mTvDeviderHerizontal.setVisibility(View.GONE);
            mTvLoginCheck.setVisibility(View.GONE);
        } else {
            mTvLoginCheck.setVisibility(View.VISIBLE);
            mTvDeviderHerizontal.setVisibility(View.VISIBLE);
        }

        // The title's top margin depends on the icon: 10dp below a visible icon, 20dp when the
        // icon is gone.
        if (isIconVisible) {
            mIcon.setVisibility(View.VISIBLE);
            if (IconId != -1) {
                mIcon.setImageResource(IconId);
            }
            setViewMargin(mTvTryTitleValue, 0, 10, 0, 0);
        } else {
            mIcon.setVisibility(View.GONE);
            setViewMargin(mTvTryTitleValue, 0, 20, 0, 0);
        }

        // With a title the message gets 15dp sides and a 10dp bottom; with no title it gets a 30dp
        // top and a 20dp bottom instead.
        if (isTitleVisible) {
            setViewMargin(mTvContentValue, 15, 0, 15, 10);
        } else {
            mTvTryTitleValue.setVisibility(View.GONE);
            setViewMargin(mTvContentValue, 15, 30, 15, 20);
        }

        if (titleSize != 0) {
            mTvTryTitleValue.setTextSize(titleSize);
        }

        if (contentSize != 0) {
            mTvContentValue.setTextSize(contentSize);
        }

        if (cancleSize != 0) {
            mTvCancel.setTextSize(cancleSize);
        }

        if (sureSize != 0) {
            mTvLoginCheck.setTextSize(sureSize);
        }

        if (!TextUtils.isEmpty(titleColor)) {
            mTvTryTitleValue.setTextColor(Color.parseColor(titleColor));
        }

        if (!TextUtils.isEmpty(contentColor)) {
            mTvContentValue.setTextColor(Color.parseColor(contentColor));
        }

        if (!TextUtils.isEmpty(cancleColor)) {
            mTvCancel.setTextColor(Color.parseColor(cancleColor));
        }
        if (!TextUtils.isEmpty(sureColor)) {
            mTvLoginCheck.setTextColor(Color.parseColor(sureColor));
        }

        // Applied last, so on every show these stored flags replace the true values set in
        // onCreate.
        setCancelable(mCancleable);
        setCanceledOnTouchOutside(mCanceleableOnTouchOutside);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void show() {
        // super.show must come first: on the first show it triggers onCreate, and until then the
        // view fields are null for refreshView.
        super.show();
        refreshView();
        // Runs on every show, so the window width is reset to the screen width each time.
        setDialogParams();
    }

    public CommonDialog setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    public CommonDialog setOnNegtiveClickListener(OnNegtiveClickListener onNegtiveClickListener) {
        this.mOnNegtiveClickListener = onNegtiveClickListener;
        return this;
    }

    private void initEvent() {
        mTvLoginCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the listener runs with this dialog already
                // closing.
                dismiss();
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onPositiveClick();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnNegtiveClickListener != null) {
                    mOnNegtiveClickListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Works only after the first show; before onCreate the title view is still null.
     */
    public void shakeTitle() {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake); //加载动画资源文件
        mTvTryTitleValue.startAnimation(shake); //给组件播放动画效果
    }

    /**
     * Stored only; refreshView applies it on the next show.
     */
    public CommonDialog setCancleable(boolean cancleable) {
        this.mCancleable = cancleable;
        return this;
    }

    public CommonDialog setCanceleableOnTouchOutside(boolean canceleableOnTouchOutside) {
        this.mCanceleableOnTouchOutside = canceleableOnTouchOutside;
        return this;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Like the other setters, this only stores the value and returns this for chaining; the view
     * updates on the next show().
     */
    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setContentGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    public boolean isIconVisible() {
        return isIconVisible;
    }

    public CommonDialog setIconVisible(boolean iconVisible) {
        isIconVisible = iconVisible;
        return this;
    }

    public boolean isTitleVisible() {
        return isTitleVisible;
    }

    public CommonDialog setTitleVisible(boolean titleVisible) {
        isTitleVisible = titleVisible;
        return this;
    }

    public CommonDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public CommonDialog setMessageSize(int messageSize) {
        this.contentSize = messageSize;
        return this;
    }

    public CommonDialog setCancleSize(int cancleSize) {
        this.cancleSize = cancleSize;
        return this;
    }

    public CommonDialog setSureSize(int sureSize) {
        this.sureSize = sureSize;
        return this;
    }

    public CommonDialog setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CommonDialog setContentColor(String contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public CommonDialog setCancleColor(String cancleColor) {
        this.cancleColor = cancleColor;
        return this;
    }

    public CommonDialog setSureColor(String sureColor) {
        this.sureColor = sureColor;
        return this;
    }

    public CommonDialog setIcon(@DrawableRes int resId) {
        this.IconId = resId;
        return this;
    }

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegtiveClickListener {
        void onNegtiveClick();
    }

    //设置view的间距
    public void setViewMargin(View view, int left, int top, int right, int bottom) {
        // The view's layout params must be MarginLayoutParams or this cast throws
        // ClassCastException. Each value is converted from dp with DisplayUtil.dip2px, so
        // setViewMargin(v, 15, 30, 15, 20) sets dp margins of 15, 30, 15 and 20.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        param.setMargins(DisplayUtil.dip2px(left), DisplayUtil.dip2px(top), DisplayUtil.dip2px(right), DisplayUtil.dip2px(bottom));
    }
}
