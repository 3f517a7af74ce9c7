/*
 * Carries the lists built on DistrictBoundaryTask's worker thread to its addPolygons call. Posting
 * this to the main handler makes the camera move and polygon adds run on the main thread, and the
 * raw ArrayList fields hold the same lists the task passed in.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import java.util.ArrayList;

final class PolygonPostRunnable implements Runnable {
    private final DistrictBoundaryTask owner;
    private final ArrayList boundaryPoints;
    private final ArrayList paths;
    private final ArrayList polygonOptions;

    private PolygonPostRunnable(DistrictBoundaryTask owner, ArrayList boundaryPoints, ArrayList paths, ArrayList polygonOptions) {
        this.owner = owner;
        this.boundaryPoints = boundaryPoints;
        this.paths = paths;
        this.polygonOptions = polygonOptions;
    }

    public static Runnable create(DistrictBoundaryTask owner, ArrayList boundaryPoints, ArrayList paths, ArrayList polygonOptions) {
        return new PolygonPostRunnable(owner, boundaryPoints, paths, polygonOptions);
    }

    @Override
    public void run() {
        owner.addPolygons(boundaryPoints, paths, polygonOptions);
    }
}
