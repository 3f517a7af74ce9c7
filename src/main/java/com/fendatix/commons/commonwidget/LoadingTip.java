// Placeholder over a list: a spinner while loading, an image and text when empty, a tappable
// network error, or nothing once finished. Views are built in code.
package com.fendatix.commons.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        loading, empty, error, finish
    }

    /** Called when the error state is tapped. */
    public interface onReloadListener {
        void reload();
    }

    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "网络异常，点击重试";

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private LoadStatus status;
    private int emptyImgRes;
    private String emptyText = EMPTY_TEXT;
    private onReloadListener reloadListener;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int gap = (int) (10 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(gap, gap, gap, gap);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (status == LoadStatus.error && reloadListener != null) {
                reloadListener.reload();
            }
        });
        setLoadingTip(LoadStatus.finish);
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        status = loadStatus;
        // Only the error state takes taps, so the other states let touches through.
        setClickable(loadStatus == LoadStatus.error);
        switch (loadStatus) {
            case loading:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
                textView.setVisibility(GONE);
                break;
            case empty:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                imageView.setImageResource(emptyImgRes);
                imageView.setVisibility(emptyImgRes != 0 ? VISIBLE : GONE);
                textView.setText(emptyText);
                textView.setVisibility(emptyText != null && emptyText.length() > 0 ? VISIBLE : GONE);
                break;
            case error:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setText(ERROR_TEXT);
                textView.setVisibility(VISIBLE);
                break;
            case finish:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Sets the message text of the current state (shown unless the tip is finished).
     */
    public void setTips(String msg) {
        textView.setText(msg);
        textView.setVisibility(VISIBLE);
    }

    /**
     * Image and text of the empty state; a null text shows the image alone.
     */
    public LoadingTip setEmptyImgAndText(int imgRes, String text) {
        emptyImgRes = imgRes;
        emptyText = text;
        return this;
    }

    public void setOnReloadListener(onReloadListener listener) {
        reloadListener = listener;
    }
}
