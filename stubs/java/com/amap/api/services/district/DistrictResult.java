/* Stand-in for AMap's DistrictResult (com.amap.api.services.district). See the stubs README. */
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    /** Carries the result code, CODE_AMAP_SUCCESS on success. */
    public AMapException getAMapException() {
        return exception;
    }
}
