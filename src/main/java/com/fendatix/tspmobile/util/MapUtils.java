/*
 * Provides plane-geometry helpers for map tracks that treat longitude as x and latitude as y.
 * slope marks a vertical segment with Double.MAX_VALUE, and distanceToLine and bearing test for
 * that marker, so they expect slope's output. Other helpers build colour lists for drawing a track
 * in segments, compute a list difference, format and parse numbers, and read the status bar
 * height.
 */
package com.fendatix.tspmobile.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.fendatix.tspmobile.R;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    /**
     * 根据两个经纬度坐标求出斜率
     *
     * @param first
     * @param second
     * @return
     */
    public static double slope(LatLng first, LatLng second) {
        // Double.MAX_VALUE is a marker returned when the longitudes are
        // equal; distanceToLine and bearing test for exactly this value. Otherwise slope is
        // Δlat/Δlon, e.g. from lat 0, lon 0 to lat 2, lon 1 it is 2.
        if (second.longitude == first.longitude) {
            return Double.MAX_VALUE;
        } else {
            return (second.latitude - first.latitude) / (second.longitude - first.longitude);
        }
    }

    /**
     * 根据斜率和一个点计算其过这个点的坐标系截距
     */
    public static double intercept(double slope, LatLng point) {
        // Solves y = kx + b for b with latitude as y, e.g. slope 2 through lat 3, lon 1 gives 3 -
        // 1 * 2 = 1.
        return point.latitude - point.longitude * slope;
    }

    /**
     * 根据一个斜率和x方向上的距离计算出点到直线的距离
     *
     * @param slope     斜率k
     * @param xDistance x方向上的距离
     * @return
     */
    public static double distanceToLine(double slope, double xDistance) {
        // Gives the perpendicular distance between a line of slope k and a point shifted xDistance
        // along x, as |kx| / sqrt(1 + k²); e.g. k 1 and x 2 give about 1.414. For the vertical
        // marker the x shift itself is the distance and is returned as given, sign included.
        if (slope != Double.MAX_VALUE) {
            return Math.abs(xDistance * slope / Math.sqrt(1 + slope * slope));
        } else {
            return xDistance;
        }
    }

    public static List<String> difference(List<String> minuend, List<String> subtrahend) {
        // Returns each distinct string of minuend that never occurs in subtrahend. Every key
        // starts at 1 and any hit in subtrahend raises it, so only untouched keys stay at 1.
        // Duplicates collapse, and the order follows HashMap iteration; e.g. [a, b, b, c] minus
        // [b, d] gives a and c in unspecified order.
        Map<String, Integer> difference = new HashMap<>(minuend.size());
        List<String> results = new ArrayList<>();
        for (String key : minuend) {
            difference.put(key, 1);
        }
        for (String key : subtrahend) {
            Integer times = difference.get(key);
            // Strings found only in subtrahend are skipped, so they never enter the map.
            if (times != null) {
                difference.put(key, times + 1);
            }
        }
        for (Map.Entry<String, Integer> entry : difference.entrySet()) {
            if (entry.getValue() == 1) {
                results.add(entry.getKey());
            }
        }
        return results;
    }


    /**
     * 格式化表示数值的小数
     */
    public static String formatDecimal(double num) {
        // Uses the default locale, so the decimal separator may be a comma. Output has exactly two
        // decimals and no grouping, e.g. 7 gives 7.00, 3.14159 gives 3.14 and 1234567 gives
        // 1234567.00.
        NumberFormat mFormat = NumberFormat.getNumberInstance();
        mFormat.setMaximumFractionDigits(2);
        mFormat.setMinimumFractionDigits(2);//不足两位小数时补0
        mFormat.setRoundingMode(RoundingMode.HALF_UP);//设置舍入模式
        mFormat.setGroupingUsed(false);//设置是否分组，如千分位的逗号
        return mFormat.format(num);
    }

    /***
     * 将字符串转换成Int
     * @param
     * @return
     */
    public static int parseInt(String s) {
        // Parses with Integer.valueOf and then unboxes; throws NumberFormatException for null,
        // blank or non-numeric text such as "12a", and for values outside the int range.
        return Integer.valueOf(s);
    }


    /**
     * 计算从第一个点指向第二个点的方向角（度）
     */
    public static double bearing(LatLng pointFirst, LatLng pointSecond) {
        // The result is in degrees counterclockwise from north, in the range above -180 up to 180:
        // north 0, west 90, south 180, east -90.
        double bearingAngle = 0.0;
        double tempK = 0.0;
        boolean isNegative = false;//是否为负增长
        //p1为前  p2为后
        double K = slope(pointFirst, pointSecond);
        // Marker slope: 0 when the second point is further north, otherwise 180, which includes
        // identical points.
        if (K == Double.MAX_VALUE) {
            bearingAngle = pointSecond.latitude > pointFirst.latitude ? 0 : 180;
            return bearingAngle;
        } else {
            double dDeltaY = pointSecond.latitude - pointFirst.latitude;
            // tempK equals Δlat²/Δlon, so its sign is the sign of Δlon whenever Δlat is non-zero.
            // When Δlat is 0 the slope is 0, and the second test catches a westward step. Either
            // way, isNegative is true exactly when the second point lies west of the first.
            tempK = dDeltaY * K;
            if (tempK < 0 || (K == 0 && pointSecond.longitude < pointFirst.longitude)) {//小于0必为负增长
                isNegative = true;
            }
            //反三角函数算出的夹角换算成角度
            bearingAngle = Math.atan(K) / Math.PI * 180;
            // atan only covers -90 to 90 degrees, so westward segments are turned by a half
            // circle. Subtracting 90 then puts north at 0, e.g. +1 lat, +1 lon gives 45 - 90 =
            // -45, and -1 lat, -1 lon gives 45 + 180 - 90 = 135.
            bearingAngle = isNegative ? (180 + bearingAngle) : bearingAngle;
            bearingAngle -= 90;
            return bearingAngle;
        }
    }

    public static List<Integer> getTrackLineColors(Context context) {
        // Returns the 29 colour resource IDs in order, not resolved ARGB values, and repeats none
        // of them.
        List<Integer> mColors = new ArrayList<>();
        mColors.add(R.color.track_line_1);
        mColors.add(R.color.track_line_2);
        mColors.add(R.color.track_line_3);
        mColors.add(R.color.track_line_4);
        mColors.add(R.color.track_line_5);
        mColors.add(R.color.track_line_6);
        mColors.add(R.color.track_line_7);
        mColors.add(R.color.track_line_8);
        mColors.add(R.color.track_line_9);
        mColors.add(R.color.track_line_10);
        mColors.add(R.color.track_line_11);
        mColors.add(R.color.track_line_12);
        mColors.add(R.color.track_line_13);
        mColors.add(R.color.track_line_14);
        mColors.add(R.color.track_line_15);
        mColors.add(R.color.track_line_16);
        mColors.add(R.color.track_line_17);
        mColors.add(R.color.track_line_18);
        mColors.add(R.color.track_line_19);
        mColors.add(R.color.track_line_20);
        mColors.add(R.color.track_line_21);
        mColors.add(R.color.track_line_22);
        mColors.add(R.color.track_line_23);
        mColors.add(R.color.track_line_24);
        mColors.add(R.color.track_line_25);
        mColors.add(R.color.track_line_26);
        mColors.add(R.color.track_line_27);
        mColors.add(R.color.track_line_28);
        mColors.add(R.color.track_line_29);
        return mColors;
    }

    /**
     * 根据轨迹点数量生成轨迹颜色列表，点数超过58时每种颜色重复多次
     */
    public static List<Integer> getTrackColorsForCount(int size, Context mContext) {
        List<Integer> mColors = new ArrayList<>();
        List<Integer> result = new ArrayList<>();
        int count;
        // Once size exceeds 58, count is size / 58 rounded up, e.g. 116 gives 2 and 117 gives 3.
        // The result then holds 58 × count entries, which is at least size; at 58 points or fewer
        // count stays 0.
        if (size <= 58) {
            count = 0;
        } else if (size % 58 == 0) {//能整除时
            count = size / 58;
        } else {
            count = size / 58 + 1;
        }
        //先加入29种颜色
        mColors.add(mContext.getResources().getColor(R.color.track_line_1));
        // Each colour is resolved to its ARGB value through the context's resources and added
        // twice in a row.
        mColors.add(mContext.getResources().getColor(R.color.track_line_1));
        mColors.add(mContext.getResources().getColor(R.color.track_line_2));
        mColors.add(mContext.getResources().getColor(R.color.track_line_2));
        mColors.add(mContext.getResources().getColor(R.color.track_line_3));
        mColors.add(mContext.getResources().getColor(R.color.track_line_3));
        mColors.add(mContext.getResources().getColor(R.color.track_line_4));
        mColors.add(mContext.getResources().getColor(R.color.track_line_4));
        mColors.add(mContext.getResources().getColor(R.color.track_line_5));
        mColors.add(mContext.getResources().getColor(R.color.track_line_5));
        mColors.add(mContext.getResources().getColor(R.color.track_line_6));
        mColors.add(mContext.getResources().getColor(R.color.track_line_6));
        mColors.add(mContext.getResources().getColor(R.color.track_line_7));
        mColors.add(mContext.getResources().getColor(R.color.track_line_7));
        mColors.add(mContext.getResources().getColor(R.color.track_line_8));
        mColors.add(mContext.getResources().getColor(R.color.track_line_8));
        mColors.add(mContext.getResources().getColor(R.color.track_line_9));
        mColors.add(mContext.getResources().getColor(R.color.track_line_9));
        mColors.add(mContext.getResources().getColor(R.color.track_line_10));
        mColors.add(mContext.getResources().getColor(R.color.track_line_10));
        mColors.add(mContext.getResources().getColor(R.color.track_line_11));
        mColors.add(mContext.getResources().getColor(R.color.track_line_11));
        mColors.add(mContext.getResources().getColor(R.color.track_line_12));
        mColors.add(mContext.getResources().getColor(R.color.track_line_12));
        mColors.add(mContext.getResources().getColor(R.color.track_line_13));
        mColors.add(mContext.getResources().getColor(R.color.track_line_13));
        mColors.add(mContext.getResources().getColor(R.color.track_line_14));
        mColors.add(mContext.getResources().getColor(R.color.track_line_14));
        mColors.add(mContext.getResources().getColor(R.color.track_line_15));
        mColors.add(mContext.getResources().getColor(R.color.track_line_15));
        mColors.add(mContext.getResources().getColor(R.color.track_line_16));
        mColors.add(mContext.getResources().getColor(R.color.track_line_16));
        mColors.add(mContext.getResources().getColor(R.color.track_line_17));
        mColors.add(mContext.getResources().getColor(R.color.track_line_17));
        mColors.add(mContext.getResources().getColor(R.color.track_line_18));
        mColors.add(mContext.getResources().getColor(R.color.track_line_18));
        mColors.add(mContext.getResources().getColor(R.color.track_line_19));
        mColors.add(mContext.getResources().getColor(R.color.track_line_19));
        mColors.add(mContext.getResources().getColor(R.color.track_line_20));
        mColors.add(mContext.getResources().getColor(R.color.track_line_20));
        mColors.add(mContext.getResources().getColor(R.color.track_line_21));
        mColors.add(mContext.getResources().getColor(R.color.track_line_21));
        mColors.add(mContext.getResources().getColor(R.color.track_line_22));
        mColors.add(mContext.getResources().getColor(R.color.track_line_22));
        mColors.add(mContext.getResources().getColor(R.color.track_line_23));
        mColors.add(mContext.getResources().getColor(R.color.track_line_23));
        mColors.add(mContext.getResources().getColor(R.color.track_line_24));
        mColors.add(mContext.getResources().getColor(R.color.track_line_24));
        mColors.add(mContext.getResources().getColor(R.color.track_line_25));
        mColors.add(mContext.getResources().getColor(R.color.track_line_25));
        mColors.add(mContext.getResources().getColor(R.color.track_line_26));
        mColors.add(mContext.getResources().getColor(R.color.track_line_26));
        mColors.add(mContext.getResources().getColor(R.color.track_line_27));
        mColors.add(mContext.getResources().getColor(R.color.track_line_27));
        mColors.add(mContext.getResources().getColor(R.color.track_line_28));
        mColors.add(mContext.getResources().getColor(R.color.track_line_28));
        mColors.add(mContext.getResources().getColor(R.color.track_line_29));
        mColors.add(mContext.getResources().getColor(R.color.track_line_29));
        // The list holds 58 entries (track_line_1 to 29 twice each). Each is repeated count
        // times in order, so 100 points yield 116 colors; with count 0 the 58 entries are returned
        // as they are.
        if (count != 0) {
            for (int i = 0; i < mColors.size(); i++) {
                for (int j = 0; j < count; j++) {
                    result.add(mColors.get(i));
                }
            }
        } else {
            result = mColors;
        }
        return result;
    }

    //状态栏的高度
    public static int getStatusBarHeight(Context mContext) {
        int statusBarHeight = -1;
        try {
            // Reads the resource ID of the framework's internal status_bar_height dimension by
            // reflection. The object from newInstance only serves as the target of Field.get, and
            // any failure along the way leaves the result at -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            // Converts the dimension to pixels for the current display density.
            statusBarHeight = mContext.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}
