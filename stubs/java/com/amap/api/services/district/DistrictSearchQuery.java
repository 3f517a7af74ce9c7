/* Stand-in for AMap's DistrictSearchQuery (com.amap.api.services.district). See the stubs README. */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;
    boolean showBoundary;

    /** A region's name or code. */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
