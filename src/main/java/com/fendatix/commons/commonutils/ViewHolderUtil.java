// View lookups cached per item view, and margin helpers for list rows.
package com.fendatix.commons.commonutils;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderUtil {

    /**
     * Finds a child of convertView, caching the lookups in convertView's tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    /**
     * Sets the view's margins, given in dp.
     */
    public static void setViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(DisplayUtil.dip2px(left), DisplayUtil.dip2px(top), DisplayUtil.dip2px(right), DisplayUtil.dip2px(bottom));
        view.setLayoutParams(params);
    }
}
