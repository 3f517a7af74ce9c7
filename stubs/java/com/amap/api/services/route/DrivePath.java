/* Stand-in for AMap's DrivePath (com.amap.api.services.route). See the stubs README. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path {
    private final List<DriveStep> steps = new ArrayList<>();

    DrivePath(float distance, long duration, DriveStep step) {
        super(distance, duration);
        steps.add(step);
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
