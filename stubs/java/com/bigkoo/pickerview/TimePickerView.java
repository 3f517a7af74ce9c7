/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): date and time wheels in a dialog; see README. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog with a cancel/confirm bar above one wheel (NumberPicker) per shown field
 * (year, month, day, hour, minute, second), kept inside the range; confirm hands the date to
 * the listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Dialog dialog;
    private View clickView;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        current = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(barButton(context, "取消", v -> dismiss()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = barButton(context, "确定", v -> {
            builder.listener.onTimeSelect(current.getTime(), clickView);
            dismiss();
        });
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                wheels[i] = makeWheel(context, i);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(wheelRow);
        refreshWheels();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the picker; the view is handed back to the listener. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private static TextView barButton(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    private NumberPicker makeWheel(Context context, final int index) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        final String label = builder.labels[index];
        // Months are 0-based in Calendar and shown 1-based.
        wheel.setFormatter(value -> index == 0 ? value + label
                : String.format(Locale.US, "%02d", index == 1 ? value + 1 : value) + label);
        if (builder.textColor != 0) {
            wheel.setTextColor(builder.textColor);
        }
        if (builder.textSizeSp > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            setField(FIELDS[index], newValue);
            refreshWheels();
        });
        return wheel;
    }

    /** Sets a field, keeping the day of month inside the new month. */
    private void setField(int field, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Clamps the date into the range field by field, from the year down, and gives each wheel its
     * bounds: a field is bounded by the range's start (end) only while all larger fields equal it.
     */
    private void refreshWheels() {
        Calendar start = builder.start;
        Calendar end = builder.end;
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : (i == 0 ? 1900 : current.getActualMinimum(field));
            int max = atEnd ? end.get(field) : (i == 0 ? 2100 : current.getActualMaximum(field));
            int value = Math.max(min, Math.min(max, current.get(field)));
            setField(field, value);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            if (wheels[i] != null) {
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
                wheels[i].setValue(value);
                wheels[i].setWrapSelectorWheel(builder.cyclic);
            }
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean cyclic;
        private int textColor;
        private int textSizeSp;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** setType: which of year, month, day, hour, minute, second get a wheel. */
        public Builder a(boolean[] type) {
            this.type = type;
            return this;
        }

        /** setLabel: the unit shown after each field. */
        public Builder a(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** isCyclic. */
        public Builder d(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** setTextColorCenter. */
        public Builder j(int color) {
            textColor = color;
            return this;
        }

        /** setContentSize in sp. */
        public Builder i(int textSizeSp) {
            this.textSizeSp = textSizeSp;
            return this;
        }

        /** setDate: the date the wheels start on. */
        public Builder a(Calendar date) {
            this.date = date;
            return this;
        }

        /** setRangDate. */
        public Builder a(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** setDividerColor: NumberPicker has no divider colour, so it is not used. */
        public Builder k(int color) {
            return this;
        }

        /** setDecorView: the stand-in always shows a dialog, so it is not used. */
        public Builder a(android.view.ViewGroup decorView) {
            return this;
        }

        /** build. */
        public TimePickerView a() {
            return new TimePickerView(this);
        }
    }
}
