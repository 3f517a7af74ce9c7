/* Stand-in for AMap's PoiResult (com.amap.api.services.poisearch). See the stubs README. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /** The query as given to PoiSearch, so callers can tell which search answered. */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** Always empty: the stand-in's searches always find places. */
    public List<SuggestionCity> getSearchSuggestionCitys() {
        return new ArrayList<>();
    }
}
