/* Helper of the AMap stand-in's searches (no counterpart in the real SDK): a small table of real places,
   the seeded service stations' cities with a few districts each, as rectangles. Reverse geocoding and
   district searches answer from it; points outside it keep the grid names of StandIn. See the stubs README. */
package com.amap.api.services.district;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** Province, code, city, code, district, code, then the district's box: south, west, north, east in tenths of a degree. */
    private static final String[] ROWS = {
            "浙江省 330000 杭州市 330100 西湖区 330106 300 1199 304 1202",
            "浙江省 330000 杭州市 330100 上城区 330102 303 1202 304 1205",
            "浙江省 330000 杭州市 330100 滨江区 330108 302 1202 303 1205",
            "浙江省 330000 杭州市 330100 萧山区 330109 300 1202 302 1205",
            "浙江省 330000 宁波市 330200 海曙区 330203 297 1213 300 1215",
            "浙江省 330000 宁波市 330200 鄞州区 330212 297 1215 300 1218",
            "上海市 310000 上海市 310100 黄浦区 310101 310 1212 315 1215",
            "上海市 310000 上海市 310100 浦东新区 310115 310 1215 315 1220",
    };

    private Places() {
    }

    /** The row of the district holding the point: {province, code, city, code, district, code}, or null outside the table. */
    public static String[] at(double lat, double lng) {
        for (String row : ROWS) {
            String[] r = row.split(" ");
            if (lat * 10 >= Integer.parseInt(r[6]) && lat * 10 < Integer.parseInt(r[8])
                    && lng * 10 >= Integer.parseInt(r[7]) && lng * 10 < Integer.parseInt(r[9])) {
                return r;
            }
        }
        return null;
    }

    /** The table's provinces, without boundaries. */
    static List<DistrictItem> provinces() {
        List<DistrictItem> out = new ArrayList<>();
        for (String row : ROWS) {
            String code = row.split(" ")[1];
            if (out.isEmpty() || !out.get(out.size() - 1).getAdcode().equals(code)) {
                out.add(region(code, false, false));
            }
        }
        return out;
    }

    /**
     * The table's region with this code, its box the one around its districts; with children, the
     * regions one level down (without boundaries). Null when the table has no such code.
     */
    static DistrictItem region(String code, boolean boundary, boolean children) {
        String name = null;
        int[] box = null;
        List<DistrictItem> below = new ArrayList<>();
        for (String row : ROWS) {
            String[] r = row.split(" ");
            for (int i = 1; i < 6; i += 2) {
                if (r[i].equals(code)) {
                    name = r[i - 1];
                    int[] b = {Integer.parseInt(r[6]), Integer.parseInt(r[7]), Integer.parseInt(r[8]), Integer.parseInt(r[9])};
                    box = box == null ? b : new int[]{Math.min(box[0], b[0]), Math.min(box[1], b[1]),
                            Math.max(box[2], b[2]), Math.max(box[3], b[3])};
                    if (children && i < 5 && (below.isEmpty() || !below.get(below.size() - 1).getAdcode().equals(r[i + 2]))) {
                        below.add(region(r[i + 2], false, false));
                    }
                }
            }
        }
        return name == null ? null : DistrictSearch.item(name, code, box, boundary, below);
    }
}
