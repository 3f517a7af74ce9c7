// Date and time formatting helpers.
package com.fendatix.commons.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYM = "yyyy-MM";
    public static final String dateFormatYMD = "yyyyMMdd";
    public static final String dateFormatY_M_D = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String getCurrentDate(String format) {
        return format(format).format(new Date());
    }

    public static String getStringByFormat(long millis, String format) {
        return format(format).format(new Date(millis));
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" date time; "" if it does not parse.
     */
    public static String getStringByFormat(String dateTime, String format) {
        try {
            return format(format).format(format(dateFormatYMDHMS).parse(dateTime));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Parses date with format, adds amount to the Calendar field and formats it again with
     * format. An unparsable date is returned unchanged.
     */
    public static String getDateByOffset(String format, String date, int calendarField, int amount) {
        SimpleDateFormat sdf = format(format);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            calendar.add(calendarField, amount);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Whole calendar days from the day of millis2 to the day of millis1 (millis1 - millis2).
     */
    public static int getOffectDay(long millis1, long millis2) {
        long day1 = startOfDay(millis1);
        long day2 = startOfDay(millis2);
        return (int) Math.round((day1 - day2) / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Duration from start to end as "X小时Y分钟", or "Y分钟" under one hour; "" if either does
     * not parse.
     */
    public static String getOffectHourAndMinutes(String end, String start, String format) {
        SimpleDateFormat sdf = format(format);
        try {
            long minutes = (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / (60 * 1000);
            long hours = minutes / 60;
            return hours > 0 ? hours + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm".
     */
    public static String formatDateWithMDHm(String dateTime) {
        return getStringByFormat(dateTime, "MM-dd HH:mm");
    }

    public static String formatDateWithYM(Date date) {
        return format(dateFormatYM).format(date);
    }

    /**
     * Epoch milliseconds of date in format; 0 if it does not parse.
     */
    public static long convertToMilSecond(String date, String format) {
        try {
            return format(format).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Chat-style time: today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else
     * "yyyy-MM-dd HH:mm".
     */
    public static String getChatTimeForShow(long millis) {
        long now = System.currentTimeMillis();
        int days = getOffectDay(now, millis);
        if (days == 0) {
            return getStringByFormat(millis, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + getStringByFormat(millis, "HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        if (calendar.get(Calendar.YEAR) == thisYear) {
            return getStringByFormat(millis, "MM-dd HH:mm");
        }
        return getStringByFormat(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * True when the "HH:mm" start is not later than the "HH:mm" end (equal is valid).
     */
    public static boolean checkDateIsValid(String start, String end) {
        SimpleDateFormat sdf = format("HH:mm");
        try {
            return !sdf.parse(start).after(sdf.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }
}
