/*
 * Advances the car-check scan by one percent on each timer tick. Each tick moves to the UI thread,
 * where it updates the labels, collects fault items and ends the run at 100 by opening the result
 * screen.
 */
package com.fendatix.tspmobile.ui.home.activity;

import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.StringUtil;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final HomeCarCheckActivity activity;

    ProgressTask(HomeCarCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so the view updates are posted to the UI
        // thread.
        activity.runOnUiThread(this::updateProgress);
    }

    final void updateProgress() {
        // Moves to the next item once progress passes the current item's cumulative end, at most
        // one item per tick. With ends 30 and 80, progress 31 moves the index from 0 to 1.
        if (activity.progress > activity.detectionItems.get(activity.itemIndex).stations) {
            activity.itemIndex++;
        }
        activity.mTvItem.setText(activity.detectionItems.get(activity.itemIndex).system);
        activity.mTvProcess.setText(activity.progress + "%");
        activity.mTvTotalPercent.setText(activity.progress + "%");
        // Each item that has a fault message is recorded once, on the first tick that shows it.
        if (!StringUtil.isEmpty(activity.detectionItems.get(activity.itemIndex).fault_msg) &&
                !activity.faultItems.contains(activity.detectionItems.get(activity.itemIndex))) {
            activity.faultItems.add(activity.detectionItems.get(activity.itemIndex));
        }
        // At 100 the run ends: the counters are zeroed, the timer is stopped and nulled, this
        // screen finishes and the result screen opens with the collected faults.
        if (activity.progress == 100) {
            activity.progress = 0;
            activity.itemIndex = 0;
            activity.scanTimer.cancel();
            activity.scanTimer = null;
            activity.finish();
            HomeCarCheckResultActivity.launch(activity, activity.faultItems);
        }
        // This runs after the 100 branch as well, so a completed run leaves progress at 1.
        activity.progress++;
        LogUtils.logd(activity.progress);
    }
}
