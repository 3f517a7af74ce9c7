/* Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv): a RecyclerView with a side index bar; see README. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the header adapters' rows, then the adapter's title and item rows, in a RecyclerView.
 * A bar at the right lists the indexes; clicking one scrolls its title row to the top.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recycler;
    private final LinearLayout indexBar;
    private final List<m> headers = new ArrayList<>();
    private final List<b> rows = new ArrayList<>();
    private d adapter;
    /** The index letter shown in the middle while jumping; null until a() asks for it. */
    private TextView overlay;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        recycler.setAdapter(new Rows());
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    /** The stand-in always sorts by first letter, then by the whole pinyin. */
    public void setCompareMode(int mode) {
    }

    public <T extends IndexableEntity> void setAdapter(d<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    /** Shows the index being jumped to in the middle of the layout. */
    public void a() {
        overlay = new TextView(getContext());
        overlay.setTextSize(40);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Adds fixed items above the list. */
    public <T extends IndexableEntity> void a(m<T> header) {
        headers.add(header);
        refresh();
    }

    void refresh() {
        rows.clear();
        for (m header : headers) {
            rows.addAll(header.rows);
        }
        if (adapter != null) {
            rows.addAll(adapter.rows);
        }
        recycler.getAdapter().notifyDataSetChanged();
        indexBar.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).data == null) {
                addIndex(rows.get(i).index, i);
            }
        }
    }

    private void addIndex(final String index, final int position) {
        TextView view = new TextView(getContext());
        view.setText(index);
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setOnClickListener(v -> {
            RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                recycler.scrollToPosition(position);
            }
            if (overlay != null) {
                overlay.setText(index);
                overlay.setVisibility(VISIBLE);
                removeCallbacks(hideOverlay);
                postDelayed(hideOverlay, 500);
            }
        });
        indexBar.addView(view);
    }

    private final Runnable hideOverlay = () -> overlay.setVisibility(GONE);

    /** Title rows (no data) and item rows, made and bound by the adapter. */
    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).data == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.a(parent) : adapter.b(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final b row = rows.get(position);
            if (row.data == null) {
                adapter.a(holder, row.indexTitle);
                return;
            }
            adapter.a(holder, (IndexableEntity) row.data);
            holder.itemView.setOnClickListener(v -> {
                if (adapter.clickListener != null) {
                    adapter.clickListener.a(v, row.originalPosition, holder.getAdapterPosition(), row.data);
                }
            });
        }
    }
}
