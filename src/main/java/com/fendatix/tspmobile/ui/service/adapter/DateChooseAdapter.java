/*
 * Shows a row of seven consecutive days as equal-width cells, starting from now moved forward by a
 * chosen number of whole days. One selected index is kept, with -1 meaning none. The flag on each
 * DateItem must match it, because bindItem draws from the flag while getSelectedDateText reads the
 * index. A tap on a cell does not select it: the listener gets the cell's position and year, month
 * and day strings and must call setSelectedIndex itself. Indices given to disableDates are drawn
 * greyed out, and tapping one shows a toast instead.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.util.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateChooseAdapter extends RecyclerView.Adapter {
    private final String TAG = DateChooseAdapter.class.getSimpleName();
    /**
     * Used both as the number of days built and as the divisor for each cell's width.
     */
    private static final int DAYS_SHOWN = 7;
    private final String separator = "-";
    private List<DateItem> dateItems = new ArrayList<>();
    private int selectedIndex = -1;

    private Context context;
    private OnDateClickListener listener;

    /**
     * -1 marks that the padding has not yet been read from the RecyclerView's layout manager.
     */
    private int paddingLeft = -1;
    private int paddingRight = -1;

    //是否可以选中第一天
    private boolean firstDayEnabled = false;
    /**
     * 86,400,000 ms. Because the field is a long, DAY_MILLIS * dateOffset is computed as a long.
     */
    private long DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Indices are added to the list, and repeats are kept. Nothing is redrawn, so cells already on
     * screen change only when they are bound again.
     */
    public void disableDates(int... positions) {
        for (int position : positions) {
            disabledIndices.add(position);
        }

    }

    private List<Integer> disabledIndices = new ArrayList<>();

    /**
     * firstDayEnabled is still false when this body runs, so no item starts selected and
     * selectedIndex stays -1. Each item keeps the current time of day. With dateOffset 2, the
     * items run from two days ahead to eight days ahead.
     */
    public DateChooseAdapter(Context context, OnDateClickListener listener, int dateOffset) {
        this.context = context;
        this.listener = listener;

        Calendar calendar = Calendar.getInstance();
        dateItems.clear();

        boolean selected = false;
        for (int day = 0; day < DAYS_SHOWN; day++, calendar.add(Calendar.DATE, 1)) {
            //设置默认第一个日期为选中状态
            if (day == 0 && firstDayEnabled) {
                selected = true;
                selectedIndex = day;
            } else {
                selected = false;
            }

            // The offset is added as fixed 24-hour steps on top of the calendar's day-by-day
            // advance.
            DateItem item = new DateItem(calendar.getTimeInMillis() + DAY_MILLIS * dateOffset, selected);
            dateItems.add(item);
        }

    }

    public DateChooseAdapter(Context context, OnDateClickListener listener) {
        this(context, listener, 0);
    }

    /**
     * Month and day keep the leading zeros from the "yyyy-MM-dd" format, so the text is
     * zero-padded.
     */
    public String getSelectedDateText() {
        if (selectedIndex < 0) {
            return null;
        }
        return dateItems.get(selectedIndex).year
                + separator
                + dateItems.get(selectedIndex).month
                + separator
                + dateItems.get(selectedIndex).day;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Two-digit month of the first cell; the list always holds seven items, so index 0 exists.
     */
    public String getFirstMonth() {
        return dateItems.get(0).month;
    }

    //设置选中的日期偏移量
    public void setSelectedIndex(int selectedIndex) {
        // Re-selecting the current index neither clears it nor redraws. The argument must be a
        // valid item index, since it is read from the list, so -1 cannot be used to clear the
        // selection.
        if (selectedIndex == this.selectedIndex) return;
        if (this.selectedIndex != -1) {
            dateItems.get(this.selectedIndex).selected = false;
        }
        dateItems.get(selectedIndex).selected = true;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_choose_recycler, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Because && binds tighter than ||, this is true on the first call with a RecyclerView
        // parent, or whenever paddingRight is still -1.
        if (parent instanceof RecyclerView && paddingLeft == -1 || paddingRight == -1) {
            paddingLeft = ((RecyclerView) parent).getLayoutManager().getPaddingLeft();
            paddingRight = ((RecyclerView) parent).getLayoutManager().getPaddingRight();
        }
        // Example: a 1080 px screen with padding of 30 on each side gives (1080 - 60) / 7 = 145 px
        // per cell, using integer division.
        layoutParams.width = (MiscUtils.getScreenSize(context).x - paddingLeft - paddingRight) / DAYS_SHOWN;
        view.setLayoutParams(layoutParams);
        return new DateViewHolder(view);
    }

    /**
     * When enabling, the selection is moved to index 0; when disabling, a selection on index 0 is
     * cleared. The first item's flag follows the new value. Nothing is redrawn here.
     */
    public void setFirstDayEnabled(boolean firstDayEnabled) {
        this.firstDayEnabled = firstDayEnabled;
        if (selectedIndex == -1 || selectedIndex == 0 || !firstDayEnabled) {
        } else {
            // Drops the flag on the earlier choice; the block below would otherwise leave it
            // flagged next to index 0.
            dateItems.get(selectedIndex).selected = false;
            selectedIndex = 0;
        }
        if (dateItems.size() > 0) {
            dateItems.get(0).selected = this.firstDayEnabled;
            if (this.firstDayEnabled) {
                selectedIndex = 0;
            } else if (selectedIndex == 0) {
                selectedIndex = -1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(((DateViewHolder) holder), position);
    }

    public void bindItem(@NonNull DateViewHolder holder, int position) {
        DateItem item = dateItems.get(position);
        holder.weekView.setText(item.weekName);

        // One leading zero is removed, so "05" shows as "5" while "10" is unchanged.
        holder.dateView.setText(item.day.startsWith("0") ? item.day.substring(1) : item.day);

        // A disabled cell is drawn grey even if it is the selected one.
        if (disabledIndices.contains(position)) {
            holder.dateView.setTextColor(ContextCompat.getColor(AppApplication.getAppContext(), R.color.border_color));
            // The background is reset on every branch because recycled holders may still carry the
            // selected oval.
            holder.dateView.setBackgroundResource(0);
        } else if (item.selected) {
            holder.dateView.setTextColor(Color.WHITE);
            holder.dateView.setBackgroundResource(R.drawable.oval_round_backgroud);
        } else {
            holder.dateView.setBackgroundResource(0);
            holder.dateView.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return dateItems.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView weekView;
        TextView dateView;

        public DateViewHolder(View itemView) {
            super(itemView);
            weekView = (TextView) itemView.findViewById(R.id.item_week);
            dateView = (TextView) itemView.findViewById(R.id.item_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time with getAdapterPosition, not taken from
                    // bind time. The strings passed to the listener keep their leading zeros.
                    if (disabledIndices.contains(getAdapterPosition())) {
                        ToastUitl.showShort(R.string.date_not_use);
                    } else {
                        DateItem item = dateItems.get(getAdapterPosition());
                        listener.onClick(getAdapterPosition(), item.year, item.month, item.day);
                    }
                }
            });
        }
    }

    public interface OnDateClickListener {
        void onClick(int position, String year, String month, String day);
    }

    /**
     * Derives the weekday name and the year, month and day strings once from timeMillis, using the
     * device's default calendar.
     */
    class DateItem {
        public boolean selected;
        public long timeMillis;
        public String weekName;
        public String year;
        public String month;
        public String day;

        public DateItem(long timeMillis, boolean selected) {
            this.selected = selected;
            this.timeMillis = timeMillis;

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            weekName = MiscUtils.getWeekdayName(context, calendar.get(Calendar.DAY_OF_WEEK));
            String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            // The "yyyy-MM-dd" output always has three parts, so the indices 0 to 2 exist.
            String[] dates = date.split("-");
            year = dates[0];
            month = dates[1];
            day = dates[2];
        }

        @Override
        public String toString() {
            // Text only for logging; no other code shown reads it.
            return month + "----" + weekName + "---" + day;
        }
    }

}
