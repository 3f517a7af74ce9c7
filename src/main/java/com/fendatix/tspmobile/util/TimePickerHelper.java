/*
 * Builds pickers from the bigkoo pickerview library: a static factory for a year-and-month picker,
 * and an instance method for a single-column picker over time cards whose custom layout supplies
 * its own finish and cancel buttons. The options picker is kept in a field so those button
 * handlers, which run later, can reach it.
 */
package com.fendatix.tspmobile.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.TakeCareTimeCardBean;
import com.fendatix.tspmobile.util.listener.OnTimeCardSelectListener;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerHelper {
    /**
     * Month arguments are 1-based and converted to Calendar's 0-based months, so nowMonth 3
     * becomes Calendar month 2, March. Days 1, 23 and 28 exist in every month, so the lenient
     * Calendar never rolls a date into the next month.
     */
    public static TimePickerView createDatePicker(Context context, int nowYear, int nowMonth, int endYear, int endMonth, int currentYear, int currentMonth, TimePickerView.OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        start.set(nowYear, nowMonth-1, 1);

        Calendar selectedDay = Calendar.getInstance();
        selectedDay.set(currentYear, currentMonth-1, 23);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, endMonth-1, 28);
        //时间选择器
        return new TimePickerView.Builder(context, listener)
                .a(new boolean[]{true, true, false, false, false, false})//是否显示年月日时分秒
                .a("", "", "", "", "", "")//对应年月日时分秒的单位
                .d(false)//是否循环滚动
                .j(Color.DKGRAY)//设置选中项文字颜色
                .i(21)//设置字体大小
                .a(start)
                .a(selectedDay,endDate)
                .k(0xFFFFFF)//设置线条颜色
                .a((ViewGroup) null)
                .a();
    }

    /**
     * Each call replaces this field, so one helper serves one options picker at a time.
     */
    private OptionsPickerView picker;
    public OptionsPickerView createOptionsPicker(Context context, final ArrayList<TakeCareTimeCardBean> items, final OnTimeCardSelectListener listener, int selectIndex){
        picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // options1 is the chosen row, used as an index into the items list captured at
            // creation.
            listener.onTimeCardSelected(items.get(options1));
        }
    }).a(R.layout.pickerview_custom_options, new CustomListener() {
        @Override
        public void customLayout(View v) {
            // The custom layout must contain tv_finish and tv_cancel; a missing id makes
            // findViewById return null and setOnClickListener throw.
            final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
            final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
            tv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picker.a();
                    picker.g();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picker.g();
                }
            });
        }
    })
            .a(false)
            .m(selectIndex)
            .i(22)
            .a();
        picker.b(items, null, null);
        return picker;
    }
}
