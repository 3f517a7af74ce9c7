/*
 * Stores three lists and, when run, passes them to the host's drawDistrictPolygons, so that
 * drawing can be done later without passing the lists again.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import java.util.ArrayList;

final class CarFenceUniversalInfoRefreshRunnable implements Runnable {
    private final CarFenceUniversalInfoActivity$5 host;
    private final ArrayList firstList;
    private final ArrayList secondList;
    /**
     * The constructor keeps the references it is given and copies nothing, so any change made to
     * these lists before run executes is what drawDistrictPolygons receives.
     */
    private final ArrayList thirdList;

    private CarFenceUniversalInfoRefreshRunnable(CarFenceUniversalInfoActivity$5 host, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        this.host = host;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    public static Runnable create(CarFenceUniversalInfoActivity$5 host, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        return new CarFenceUniversalInfoRefreshRunnable(host, firstList, secondList, thirdList);
    }

    private static Runnable createInstance(CarFenceUniversalInfoActivity$5 host, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        return new CarFenceUniversalInfoRefreshRunnable(host, firstList, secondList, thirdList);
    }

    @Override
    public void run() {
        // Argument order is kept: firstList, secondList and thirdList fill the first, second and
        // third parameters; each run passes the same three lists again.
        this.host.drawDistrictPolygons(this.firstList, this.secondList, this.thirdList);
    }
}
