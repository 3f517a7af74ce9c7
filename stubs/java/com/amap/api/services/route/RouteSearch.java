/* Stand-in for AMap's RouteSearch (com.amap.api.services.route): a drive or walk route answers on
   the main looper with one path, the straight line from start to end. See the stubs README. */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.StandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    /** Set speeds, in metres per second: driving 40 km/h, walking 5 km/h. */
    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final double WALK_SPEED = 5 / 3.6;
    /** Walks longer than this (metres) are refused with WALK_TOO_LONG, as AMap does. */
    private static final double WALK_LIMIT = 100000;
    private static final int WALK_TOO_LONG = 3003;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** One path: the great-circle length, at the set driving speed. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo fromAndTo = query.fromAndTo;
        final float distance = length(fromAndTo);
        final DriveRouteResult result = new DriveRouteResult(fromAndTo, new DrivePath(distance,
                Math.round(distance / DRIVE_SPEED), new DriveStep(line(fromAndTo))));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** One path at the set walking speed; over WALK_LIMIT no route, code WALK_TOO_LONG. */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo fromAndTo = query.fromAndTo;
        final float distance = length(fromAndTo);
        final WalkRouteResult result = distance > WALK_LIMIT ? null : new WalkRouteResult(fromAndTo,
                new WalkPath(distance, Math.round(distance / WALK_SPEED), new WalkStep(line(fromAndTo))));
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, result != null ? AMapException.CODE_AMAP_SUCCESS : WALK_TOO_LONG);
                }
            }
        });
    }

    private static float length(FromAndTo fromAndTo) {
        return (float) StandIn.distance(fromAndTo.from.getLatitude(), fromAndTo.from.getLongitude(),
                fromAndTo.to.getLatitude(), fromAndTo.to.getLongitude());
    }

    private static List<LatLonPoint> line(FromAndTo fromAndTo) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(fromAndTo.from);
        line.add(fromAndTo.to);
        return line;
    }
}
