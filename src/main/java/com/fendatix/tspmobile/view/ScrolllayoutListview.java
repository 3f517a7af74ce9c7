/* ListView that asks for the next page (LoadMoreListener) when the user scrolls to its last row;
   it asks again only after finishLoading(). */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrolllayoutListview extends ListView implements AbsListView.OnScrollListener {

    private LoadMoreListener loadMoreListener;
    private boolean loading;

    public ScrolllayoutListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The page asked for has arrived (or failed): the next scroll to the end asks again. */
    public void finishLoading() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a user's scroll changes the state, so a short first page asks for nothing by itself.
        if (scrollState == SCROLL_STATE_IDLE && !loading && loadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
