/*
 * Static helpers that format dates and durations in fixed Chinese patterns from Calendar values or
 * millisecond timestamps. They also cover small Android tasks: density conversion, weekday names
 * from string resources, screen size and short toasts. Each method works on its own and keeps no
 * state.
 */
package com.fendatix.tspmobile.util;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.fendatix.tspmobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MiscUtils {

    public static final String TIME_SEPARATOR = ":";

    /**
     * 日历格式转换成具体日期
     * @param cal
     * @return
     */
    public static String formatDateTime(Calendar cal){
        //日历格式转换成具体日期
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // Uses the default locale and time zone, giving a two-digit month and day with Chinese
        // markers followed by 24-hour time; a new SimpleDateFormat is built on each call.
        return sdf.format(cal.getTime());
    }

    public static String formatDayHourMinute(){
        // Current local time as day of month, hour and minute, each two digits, joined by
        // TIME_SEPARATOR.
        SimpleDateFormat sdf = new SimpleDateFormat("dd"+TIME_SEPARATOR+"HH"+TIME_SEPARATOR+"mm");
        Calendar nowCalendar=Calendar.getInstance();
        return sdf.format(nowCalendar.getTime());
    }

    public static boolean isOverOneHour(long beginTime, long endTime) {
        boolean isOverOneHour =  false;
        // 起始时间或者终止时间都没有选择，则默认有效
        if (beginTime == 0 || endTime == 0 ) {
            // Either time being 0 counts as an unselected bound, and the result is true.
            return true;
        }

        // Times are in milliseconds, and integer division truncates to whole seconds before 3600
        // is subtracted, so a gap must be at least 3601 seconds. 3,600,999 ms gives 0 and false;
        // 3,601,000 ms gives 1 and true.
        long timeSecond = (endTime - beginTime) / 1000 - 1 * 60 * 60;
        if(timeSecond >  0){
            // 时间差大于1小时
            isOverOneHour = true;
        }

        return isOverOneHour;
    }

    /**
     * 格式化时长：显示天小时分钟，忽略秒
     */
    public static String formatDuration(long beginTime,long endTime){
        long diff;
        // The order of the arguments does not matter, because the absolute difference is used.
        if(beginTime<endTime){
            diff = endTime - beginTime;
        }else{
            diff = beginTime-endTime;
        }
        // Each unit subtracts what the larger units already account for. 90,061,000 ms gives 1
        // day, 25 - 24 = 1 hour and 1501 - 1440 - 60 = 1 minute, so "共计1天1小时1分钟"; leftover seconds
        // are dropped.
        long day = diff / (24 * 60 * 60 * 1000);        // 计算差多少天
        long hour = diff / (60 * 60 * 1000) - day * 24;  // 计算差多少小时
        long min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
        return "共计"+day + "天" + hour + "小时" + min + "分钟";
    }

    /**
     * 将time转换为日历格式
     * @param time
     * @return
     */
    public static Calendar toCalendar(long time){
        // Parsing the decimal string of time gives back the same long, so the Calendar is set to
        // that epoch-millisecond instant in the default zone.
        Date date = new Date(Long.parseLong(String.valueOf(time)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static float dpToPx(Context context,int dp){
        // Scales by the display density, e.g. 16 dp on a density of 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }

    public static String getWeekdayName(Context context,int dayOfWeek){
        // Values outside Calendar.SUNDAY to Calendar.SATURDAY return an empty string.
        String dayOfWeekString = "";
        switch (dayOfWeek){
            case Calendar.SUNDAY:
                dayOfWeekString = context.getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                dayOfWeekString = context.getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                dayOfWeekString = context.getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekString = context.getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                dayOfWeekString = context.getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                dayOfWeekString = context.getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                dayOfWeekString = context.getString(R.string.saturday);
                break;
        }
        return dayOfWeekString;
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // Display.getSize reports the app-usable area, which can exclude system decorations such
        // as the navigation bar.
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Toast message to screen
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
