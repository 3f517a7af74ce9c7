/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout with pull-down refresh and pull-up load more; see README. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps its one content child (from XML). Pulling down while the content is at its top, past the
 * header height, shows the header and calls the refresh listener; pulling up while the content
 * can scroll no further, past the footer height, shows the footer and calls the load-more
 * listener. The finish calls hide them again.
 */
public class SmartRefreshLayout extends FrameLayout implements h {

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final g kernel = new g() {
    };
    private final int touchSlop;
    private final int footerHeight = com.scwang.smartrefresh.layout.g.b.a(60);
    private int headerHeight = com.scwang.smartrefresh.layout.g.b.a(60);
    private e header;
    private View footer;
    private View content;

    private com.scwang.smartrefresh.layout.f.c refreshListener;
    private OnRefreshListener onRefreshListener;
    private com.scwang.smartrefresh.layout.f.a loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreWhenNotFull;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    /** 1 while the user pulls down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (headerCreater != null) {
            a((e) headerCreater.createRefreshHeader(context, this));
        }
        footer = footerCreater != null ? (View) footerCreater.createRefreshFooter(context, this)
                : new com.scwang.smartrefresh.layout.b.a(context);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    /** The content is the child inflated from XML, added after the header and footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
    }

    /** Sets the refresh listener. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.f.c listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** Sets the load-more listener. */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.f.a listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Enables or disables pull-up load more. */
    public SmartRefreshLayout a(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    /** Enables or disables pull-down refresh. */
    public SmartRefreshLayout b(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** A display option of the real layout (over-scroll bounce) that the stand-in has not got. */
    public SmartRefreshLayout m(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout w(boolean enabled) {
        loadmoreWhenNotFull = enabled;
        return this;
    }

    /** Sets the header height in dp. */
    public SmartRefreshLayout c(float heightDp) {
        headerHeight = com.scwang.smartrefresh.layout.g.b.a(heightDp);
        if (header != null) {
            header.getView().getLayoutParams().height = headerHeight;
            header.getView().requestLayout();
        }
        return this;
    }

    /** Replaces the header. */
    public SmartRefreshLayout a(e newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        View view = header.getView();
        view.setVisibility(offset > 0 ? VISIBLE : GONE);
        view.setTranslationY(offset - headerHeight);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.a(kernel, headerHeight, 2 * headerHeight);
        return this;
    }

    /** Finishes refreshing now. */
    public SmartRefreshLayout m() {
        return g(0);
    }

    /** Finishes refreshing after the given milliseconds. */
    public SmartRefreshLayout g(int delayed) {
        if (delayed > 0) {
            postDelayed(this::finishRefresh, delayed);
        } else {
            finishRefresh();
        }
        return this;
    }

    /** Finishes loading more. */
    public SmartRefreshLayout n() {
        if (loading) {
            loading = false;
            moveSpinner(0);
        }
        return this;
    }

    /** Finishes loading more and marks that there is no more data: pulling up loads no more. */
    public SmartRefreshLayout o() {
        n();
        noMoreData = true;
        return this;
    }

    /** Clears the no-more-data mark. */
    public SmartRefreshLayout p() {
        noMoreData = false;
        return this;
    }

    private void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        int keep = header != null ? header.a(this, true) : 0;
        postDelayed(() -> {
            if (!refreshing && dragging == 0) {
                moveSpinner(0);
                setState(RefreshState.None);
            }
        }, keep);
    }

    /**
     * Watches every touch before the children do, so that a child's
     * requestDisallowInterceptTouchEvent does not stop a pull. Once a pull starts, the children
     * get a cancel and the rest of the gesture moves the header or footer.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = dragDirection(ev.getY() - downY);
                    if (dragging != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                int dy = (int) (ev.getY() - downY);
                if (dragging == 1) {
                    pullDown(Math.max(0, Math.min(dy, 2 * headerHeight)));
                    return true;
                } else if (dragging == -1) {
                    moveSpinner(Math.min(0, Math.max(dy, -2 * footerHeight)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Which way a drag of dy px would pull, or 0 when it is left to the content. */
    private int dragDirection(float dy) {
        if (refreshing || loading || content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !noMoreData && !content.canScrollVertically(1)
                && (loadmoreWhenNotFull || content.canScrollVertically(-1))) {
            return -1;
        }
        return 0;
    }

    private void pullDown(int dy) {
        moveSpinner(dy);
        setState(dy >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        if (header != null) {
            header.a((float) dy / headerHeight, dy, headerHeight, 2 * headerHeight);
        }
    }

    private void release() {
        if (dragging == 1 && offset >= headerHeight) {
            if (header != null) {
                header.b(this, headerHeight, 2 * headerHeight);
            }
            startRefresh();
        } else if (dragging == -1 && -offset >= footerHeight) {
            startLoadmore();
        } else if (dragging != 0) {
            moveSpinner(0);
            setState(RefreshState.None);
        }
        dragging = 0;
    }

    private void startRefresh() {
        refreshing = true;
        moveSpinner(headerHeight);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.a(this, headerHeight, 2 * headerHeight);
        }
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        moveSpinner(-footerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.a(this);
        }
    }

    /** Moves the content by px (down when positive) and slides the header or footer in with it. */
    private void moveSpinner(int px) {
        offset = px;
        if (content != null) {
            content.setTranslationY(px);
        }
        if (header != null) {
            header.getView().setVisibility(px > 0 ? VISIBLE : GONE);
            header.getView().setTranslationY(px - headerHeight);
        }
        footer.setVisibility(px < 0 ? VISIBLE : GONE);
        footer.setTranslationY(px + footerHeight);
    }

    private void setState(RefreshState newState) {
        if (newState != state) {
            RefreshState old = state;
            state = newState;
            if (header != null) {
                header.a(this, old, newState);
            }
        }
    }
}
