/*
 * Shows BookTimeBean slots as hour-long time-range labels and keeps one slot selected. Each bean's
 * type sets both its style and its tap behaviour: "0" is a full slot with a disabled look that
 * only shows a toast when tapped, and "1" is an available slot. A checked flag switches to the
 * highlighted style. Tapping a slot that is not full checks that item alone, stores its position
 * in selectedIndex and rebinds the list, and getSelectedTime then reads the time at that index.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.BookTimeBean;

public class BookTimeAdapter extends BaseRecyclerAdapter {


	/**
	 * Defaults to 0, so getSelectedTime returns the first item's time even before any tap and
	 * needs a non-empty list.
	 */
	private int selectedIndex = 0;

	@Override
	protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
		bindItem(holder, ((BookTimeBean) model), position);
	}

	public BookTimeAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	protected void bindItem(SmartViewHolder holder, final BookTimeBean bookTimeBean, final int position) {
		holder.setText(R.id.tv_time_label, formatTimeLabel(bookTimeBean));
		holder.setBackgroundRes(R.id.tv_time_label, getBackgroundRes(bookTimeBean));
		holder.setTextColor(R.id.tv_time_label, ContextCompat.getColor(mContext, getTextColorRes(bookTimeBean)));

		// The listener captures the position from bind time; notifyDataSetChanged after each
		// selection rebinds every row, so the captured positions stay current.
		holder.getView(R.id.tv_time_label).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onItemClick(bookTimeBean, position, view);
			}
		});
	}

	private void onItemClick(BookTimeBean bookTimeBean, int position, View view) {
		if ("0".equals(bookTimeBean.type)) {
			ToastUitl.showShort("该时段已约满，不可再次预约哦");
		} else {
			updateChecked(position);
			setSelectedIndex(position);
			notifyDataSetChanged();
		}


	}

	public String getSelectedTime() {
		return ((BookTimeBean) get(selectedIndex)).time;
	}

	/**
	 * Clears checked on every other item, so at most one slot carries the highlight after a tap.
	 */
	private void updateChecked(int position) {
		for (int i = 0; i < getAll().size(); i++) {
			((BookTimeBean) get(i)).checked = position == i;
		}
	}

	/**
	 * A type of "0" always gets border_color, even when checked; otherwise a checked slot gets
	 * dark_green, an unchecked "1" gets text_black, and any other unchecked type keeps
	 * border_color.
	 */
	private int getTextColorRes(BookTimeBean bookTimeBean) {
		int res = R.color.border_color;
		if (!"0".equals(bookTimeBean.type)) {
			if (bookTimeBean.checked) {
				res = R.color.dark_green;
			} else if ("1".equals(bookTimeBean.type)) {
				res = R.color.text_black;
			}
		}
		return res;
	}

	/**
	 * Follows the same order of cases as getTextColorRes, choosing among the disabled, checked and
	 * normal backgrounds.
	 */
	private int getBackgroundRes(BookTimeBean bookTimeBean) {
		int res = R.drawable.disable_bg;
		if (!"0".equals(bookTimeBean.type)) {
			if (bookTimeBean.checked) {
				res = R.drawable.view_green_stike_larger_corner;
			} else if ("1".equals(bookTimeBean.type)) {
				res = R.drawable.check_green_strike_normal_bg;
			}
		}
		return res;
	}

	/**
	 * Checks the first slot with type "1" and points selectedIndex at it, then returns at once, so
	 * the refresh below runs only when no slot is available; other checked flags are left as they
	 * were.
	 */
	public void selectFirstAvailable() {
		for (int i = 0; i < getAll().size(); i++) {
			if ("1".equals(((BookTimeBean) get(i)).type)) {
				((BookTimeBean) get(i)).checked = true;
				selectedIndex = i;
				return;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Expects time in "HH:mm" form; "09:30" gives initial "9", end "10" and label "09:30-10:30",
	 * while "23:00" gives end "24" and label "23:00-24:00".
	 */
	private String formatTimeLabel(BookTimeBean bookTimeBean) {
		String initial = bookTimeBean.time.startsWith("0") ? bookTimeBean.time.substring(1, 2) : bookTimeBean.time.substring(0, 2);
		String end;
		String prefix = bookTimeBean.time.substring(0, 2);
		String suffix = bookTimeBean.time.substring(3);
		end = "" + (Integer.parseInt(initial) + 1);
		end = end.length() == 1 ? "0" + end : end;
		return prefix + ":" + suffix + "-" + end + ":" + suffix;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
