/*
 * Places a fixed list of header views before another adapter's rows and a list of footer views
 * after them, and maps every wrapper position onto one of the three. With H headers and N inner
 * rows, positions 0 to H-1 are headers, H to H+N-1 are inner rows at position minus H, and the
 * rest are footers. A view type carries the index of its header or footer view, so
 * onCreateViewHolder can find the stored view again, while inner rows are created and bound by the
 * inner adapter with its own positions and types.
 */
package com.fendatix.commons.baseadapter.wraper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows extra header views before its rows and footer views after them.
 * Headers and footers take a whole row in a GridLayoutManager. Each change that the inner adapter
 * reports is passed on, its positions shifted past the headers.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of headers and footers: base + index, far from the inner adapter's types. */
    private static final int TYPE_HEADER = 100000;
    /**
     * onCreateViewHolder tests footer types first, because every footer type is also at least
     * TYPE_HEADER. Inner view types must stay below TYPE_HEADER, or they would be read as header
     * indexes.
     */
    private static final int TYPE_FOOTER = 200000;

    /**
     * Supplies the middle rows; its item count is read again on every position check, so the
     * header and footer ranges follow its size.
     */
    private final RecyclerView.Adapter mInner;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        mInner = inner;
        // Registered in the constructor, so inner changes are forwarded from the start and reach
        // any observer of this wrapper.
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, a change at inner position 3 for 1 item is reported as
                // wrapper position 5.
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Only the from and to positions are forwarded, each shifted by the header count;
                // itemCount is not passed on.
                notifyItemMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size());
            }
        });
    }

    /**
     * A header's index, and so its view type, is its place in adding order.
     */
    public void addHeaderView(View view) {
        mHeaders.add(view);
    }

    public void addFootView(View view) {
        mFooters.add(view);
    }

    private boolean isHeader(int position) {
        return position < mHeaders.size();
    }

    private boolean isFooter(int position) {
        return position >= mHeaders.size() + mInner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Example: the second header, at position 1, gets type 100001.
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            // Example: with 2 headers and 5 inner rows, position 8 gives 200000 + 8 - 2 - 5 =
            // 200001, the second footer.
            return TYPE_FOOTER + position - mHeaders.size() - mInner.getItemCount();
        }
        return mInner.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER) {
            // The holder wraps the stored view itself rather than inflating a new one.
            return new RecyclerView.ViewHolder(mFooters.get(viewType - TYPE_FOOTER)) {
            };
        }
        if (viewType >= TYPE_HEADER) {
            return new RecyclerView.ViewHolder(mHeaders.get(viewType - TYPE_HEADER)) {
            };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are shown as they were added, with nothing to bind.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        mInner.onBindViewHolder(holder, position - mHeaders.size());
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mInner.getItemCount() + mFooters.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inner adapter gets its own attach callback before the span lookup is set.
        mInner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with span count 3, a header takes all 3 spans and each inner row
                    // takes 1. This lookup replaces any lookup already set on the grid.
                    return isHeader(position) || isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
