/* Stand-in for AMap's WalkPath (com.amap.api.services.route). See the stubs README. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends Path {
    private final List<WalkStep> steps = new ArrayList<>();

    WalkPath(float distance, long duration, WalkStep step) {
        super(distance, duration);
        steps.add(step);
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
