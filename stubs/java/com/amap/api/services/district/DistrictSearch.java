/* Stand-in for AMap's DistrictSearch (com.amap.api.services.district): answers on the main looper
   from the table of real places (Places) and the stand-in's region grid (see StandIn). See the stubs README. */
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.StandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DistrictSearch {
    /** The country "中国": the box of latitudes 15°–55° and longitudes 70°–135°. */
    private static final String COUNTRY = "中国";
    private static final String COUNTRY_CODE = "100000";
    private static final int[] COUNTRY_BOX = {150, 700, 550, 1350};
    /** A region code: level digit, then the corner in tenths of a degree. */
    private static final Pattern CODE = Pattern.compile("([123])(\\d{4})(\\d{4})");

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The keyword is the country ("中国" or its code: the table's provinces, then the grid's) or a
     * region code of the table or of the grid; any other keyword names a
     * district-sized region at the fixed city centre. The one item found carries its centre, its
     * boundary if asked for, and the regions one level down.
     */
    public void searchDistrictAsyn() {
        final ArrayList<DistrictItem> found = new ArrayList<>();
        found.add(find(query.keywords == null ? "" : query.keywords.trim(), query.showBoundary));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(new DistrictResult(found,
                            new AMapException(AMapException.CODE_AMAP_SUCCESS, "success")));
                }
            }
        });
    }

    private static DistrictItem find(String keyword, boolean boundary) {
        if (keyword.equals(COUNTRY) || keyword.equals(COUNTRY_CODE)) {
            int size = StandIn.CELL_TENTHS[1];
            List<DistrictItem> provinces = Places.provinces();
            for (int lat = COUNTRY_BOX[0]; lat < COUNTRY_BOX[2]; lat += size) {
                for (int lng = COUNTRY_BOX[1]; lng < COUNTRY_BOX[3]; lng += size) {
                    provinces.add(region(1, lat, lng, false, null));
                }
            }
            return item(COUNTRY, COUNTRY_CODE, COUNTRY_BOX, boundary, provinces);
        }
        DistrictItem place = Places.region(keyword, boundary, true);
        if (place != null) {
            return place;
        }
        Matcher m = CODE.matcher(keyword);
        if (m.matches()) {
            return region(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), boundary, new ArrayList<DistrictItem>());
        }
        int[] corner = StandIn.corner(3, StandIn.CENTRE_LAT, StandIn.CENTRE_LNG);
        DistrictItem here = region(3, corner[0], corner[1], boundary, null);
        return new DistrictItem(keyword, here.getAdcode(), here.getCenter(), here.districtBoundary(),
                new ArrayList<DistrictItem>());
    }

    /**
     * The grid cell of the level at corner (lat, lng) in tenths of a degree. With a list for
     * children, it is filled with the cells one level down.
     */
    private static DistrictItem region(int level, int lat, int lng, boolean boundary, List<DistrictItem> children) {
        int size = StandIn.CELL_TENTHS[level];
        if (children != null && level < 3) {
            int childSize = StandIn.CELL_TENTHS[level + 1];
            for (int i = lat; i < lat + size; i += childSize) {
                for (int j = lng; j < lng + size; j += childSize) {
                    children.add(region(level + 1, i, j, false, null));
                }
            }
        }
        return item(StandIn.name(level, lat, lng), StandIn.code(level, lat, lng),
                new int[]{lat, lng, lat + size, lng + size}, boundary,
                children != null ? children : new ArrayList<DistrictItem>());
    }

    /** box is {south, west, north, east} in tenths of a degree. */
    static DistrictItem item(String name, String code, int[] box, boolean boundary, List<DistrictItem> children) {
        double s = box[0] / 10.0;
        double w = box[1] / 10.0;
        double n = box[2] / 10.0;
        double e = box[3] / 10.0;
        String[] rings = boundary
                ? new String[]{String.format(Locale.US, "%s,%s;%s,%s;%s,%s;%s,%s", w, s, e, s, e, n, w, n)}
                : new String[0];
        return new DistrictItem(name, code, new LatLonPoint((s + n) / 2, (w + e) / 2), rings, children);
    }
}
