/* Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch): a search answers on the main
   looper with places named after the keyword around the search centre. See the stubs README. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.StandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSearch {
    /** Places each search finds, over all its pages. */
    private static final int FOUND = 25;
    /** Step between successive places when no bound is set, in metres. */
    private static final double STEP = 200;
    /** Turn between successive places, in degrees, which spreads them evenly round the centre. */
    private static final double TURN = 137.5;
    /** AMap's type descriptions of the type codes the app searches (gas station brands). */
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("010101", "汽车服务;加油站;中国石化");
        TYPES.put("010102", "汽车服务;加油站;中国石油");
        TYPES.put("010110", "汽车服务;加油站;道达尔");
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String ctgr;
        final String city;
        int pageNum = 1;
        int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        /** Pages start at 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Place k (1 to FOUND) is named keyword + k ("POI" + k without a keyword) and lies k steps
     * from the centre, the bound's radius split in FOUND steps; without a bound the centre is the
     * fixed city centre. Its type is the query's type codes ("a|b|c") in turn, described as AMap
     * describes it (the code itself when not in TYPES). Every third place has no phone number, the
     * others one or, as AMap gives several, two separated by ';'. Only the query's page is returned,
     * so paging ends after FOUND places.
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> items = find(query, bound);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, items), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static ArrayList<PoiItem> find(Query query, SearchBound bound) {
        double lat0 = bound != null ? bound.center.getLatitude() : StandIn.CENTRE_LAT;
        double lng0 = bound != null ? bound.center.getLongitude() : StandIn.CENTRE_LNG;
        double step = bound != null ? bound.radius / (double) FOUND : STEP;
        String name = TextUtils.isEmpty(query.query) ? "POI" : query.query;
        String[] types = query.ctgr == null ? new String[]{""} : query.ctgr.split("\\|");
        ArrayList<PoiItem> items = new ArrayList<>();
        int first = (Math.max(query.pageNum, 1) - 1) * query.pageSize + 1;
        for (int k = first; k < first + query.pageSize && k <= FOUND; k++) {
            double angle = Math.toRadians(k * TURN);
            double[] p = StandIn.offset(lat0, lng0, k * step * Math.sin(angle), k * step * Math.cos(angle));
            PoiItem item = new PoiItem(String.valueOf(k), new LatLonPoint(p[0], p[1]), name + k,
                    StandIn.coordinateText(p[0], p[1]));
            item.setCityName(TextUtils.isEmpty(query.city) ? StandIn.nameAt(2, p[0], p[1]) : query.city);
            String type = types[(k - 1) % types.length];
            item.setTypeDes(TYPES.containsKey(type) ? TYPES.get(type) : type);
            item.setDistance((int) Math.round(StandIn.distance(lat0, lng0, p[0], p[1])));
            if (k % 3 != 0) {
                item.setTel(String.format("0571-8660%04d", k) + (k % 3 == 2 ? String.format(";1390000%04d", k) : ""));
            }
            items.add(item);
        }
        return items;
    }
}
