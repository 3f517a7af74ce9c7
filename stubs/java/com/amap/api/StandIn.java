/* Shared helpers of the AMap stand-in (no counterpart in the real SDK): the main-looper post the
   callbacks use, plain sphere geometry, and the region grid that names places. See the stubs README. */
package com.amap.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Regions are a plain grid of cells named after their south-west corner: level 1 provinces of 5°,
 * level 2 cities of 1°, level 3 districts of 0.2°, e.g. "30°N120°E省", "30°N120°E市",
 * "30.2°N120°E区". A region's code is the level digit and the corner in tenths of a degree,
 * e.g. "330201200". Level 0 is the country.
 */
public final class StandIn {
    /** Fixed city centre (Hangzhou, the app's default city), used where no position is given. */
    public static final double CENTRE_LAT = 30.2741;
    public static final double CENTRE_LNG = 120.1551;
    public static final double EARTH_RADIUS = 6371000;
    public static final double METRES_PER_DEGREE = EARTH_RADIUS * Math.PI / 180;
    /** Cell size per level, in tenths of a degree. */
    public static final int[] CELL_TENTHS = {0, 50, 10, 2};
    private static final String[] SUFFIX = {"", "省", "市", "区"};

    private StandIn() {
    }

    /** Runs r later on the main looper, as the SDK delivers its answers. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.sin((p2 - p1) / 2);
        double dl = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double a = dp * dp + Math.cos(p1) * Math.cos(p2) * dl * dl;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The point east and north metres away from (lat, lng), as {lat, lng}. */
    public static double[] offset(double lat, double lng, double east, double north) {
        return new double[]{lat + north / METRES_PER_DEGREE,
                lng + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(lat)))};
    }

    /** Address text for a point, e.g. "北纬30.2741 东经120.1551". */
    public static String coordinateText(double lat, double lng) {
        return String.format(Locale.US, "北纬%.4f 东经%.4f", lat, lng);
    }

    /** South-west corner, in tenths of a degree, of the level's cell holding the point: {lat, lng}. */
    public static int[] corner(int level, double lat, double lng) {
        int size = CELL_TENTHS[level];
        return new int[]{Math.floorDiv((int) Math.floor(lat * 10), size) * size,
                Math.floorDiv((int) Math.floor(lng * 10), size) * size};
    }

    /** Name of the cell whose corner is (latTenths, lngTenths). */
    public static String name(int level, int latTenths, int lngTenths) {
        return degrees(latTenths) + "°N" + degrees(lngTenths) + "°E" + SUFFIX[level];
    }

    /** Code of the cell whose corner is (latTenths, lngTenths). */
    public static String code(int level, int latTenths, int lngTenths) {
        return String.format(Locale.US, "%d%04d%04d", level, latTenths, lngTenths);
    }

    /** Name of the level's region holding the point. */
    public static String nameAt(int level, double lat, double lng) {
        int[] c = corner(level, lat, lng);
        return name(level, c[0], c[1]);
    }

    /** Code of the level's region holding the point. */
    public static String codeAt(int level, double lat, double lng) {
        int[] c = corner(level, lat, lng);
        return code(level, c[0], c[1]);
    }

    private static String degrees(int tenths) {
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : String.valueOf(tenths / 10.0);
    }
}
