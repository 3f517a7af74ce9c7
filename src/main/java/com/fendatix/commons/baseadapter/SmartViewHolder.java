/*
 * Each setter finds its view through getView, which calls findViewById once per id and afterwards
 * answers from a SparseArray keyed by id, so rebinding a recycled row repeats no lookups. The cast
 * in getView is unchecked: asking for the wrong view type fails with ClassCastException where the
 * caller assigns it. Both margin setters end in setMargins; setViewMargin converts each side from
 * dp first.
 */
package com.fendatix.commons.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatix.commons.commonutils.DisplayUtil;
import com.fendatix.commons.commonutils.ImageLoaderUtils;

/**
 * Row holder of BaseRecyclerAdapter: finds child views by id (cached) and sets their content.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id missing from the row yields null, which reads as not found next time, so it is
        // searched again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
    }

    /** color is a resolved colour value, not a resource id. */
    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }

    public void setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }

    public void setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
    }

    public void setImageUrl(int id, String url) {
        ImageView view = getView(id);
        // The row's own context is passed, so loading follows that row's screen.
        ImageLoaderUtils.display(itemView.getContext(), view, url);
    }

    /** false hides the view with GONE. */
    public void setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Drawable resource ids, 0 for none. */
    public void setCompoundDrawablesWithIntrinsicBounds(int id, int left, int top, int right, int bottom) {
        TextView view = getView(id);
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /** Margins in dp. */
    public void setViewMargin(int id, int left, int top, int right, int bottom) {
        setMargins(getView(id), DisplayUtil.dip2px(left), DisplayUtil.dip2px(top),
                DisplayUtil.dip2px(right), DisplayUtil.dip2px(bottom));
    }

    /** Margins in pixels, used as given. */
    public void setLayoutMargin(int id, int left, int top, int right, int bottom) {
        setMargins(getView(id), left, top, right, bottom);
    }

    /** The adapter position now, not the one at bind time. */
    public int getCurrentPosition() {
        return getAdapterPosition();
    }

    private static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast needs the parent layout to supply MarginLayoutParams; setLayoutParams applies
        // the new margins and requests a new layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
