/*
 * Wires the custom header of the time picker used by CarFenceUniversalInfoActivity. a(View) looks
 * up the start and end tabs, their labels and dividers, and the reset and confirm buttons inside
 * v. It stores them on the activity and sends each click back to the activity's methods.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.tspmobile.R;

class CarFenceUniversalInfoActivity$2 implements com.bigkoo.pickerview.b.a {
        final CarFenceUniversalInfoActivity activity;

        CarFenceUniversalInfoActivity$2(CarFenceUniversalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(View v) {
            // These fields are read by the click handlers below and by the activity's
            // switchTimeTab, syncTimeWheels, resetTimeRange and confirmTimeRange, so they stay
            // null until a runs.
            activity.startTimeLayout = (LinearLayout) v.findViewById(R.id.ll_start_time);
            activity.startTimeLayout.setOnClickListener(this::onStartTimeTabClicked);
            activity.endTimeLayout = (LinearLayout) v.findViewById(R.id.ll_end_time);
            activity.endTimeLayout.setOnClickListener(this::onEndTimeTabClicked);
            activity.pickerResetView = (TextView) v.findViewById(R.id.tv_reset);
            activity.pickerResetView.setOnClickListener(this::onPickerResetClicked);
            activity.pickerConfirmView = (TextView) v.findViewById(R.id.tv_comfirm);
            activity.pickerConfirmView.setOnClickListener(this::onPickerConfirmClicked);
            activity.endDividerView = v.findViewById(R.id.end_divider);
            activity.startDividerView = v.findViewById(R.id.start_divider);
            activity.startTimeView = (TextView) v.findViewById(R.id.tv_start_time);
            activity.endTimeView = (TextView) v.findViewById(R.id.tv_end_time);
        }

        /**
         * isStartTime is set first because of what reads it. switchTimeTab highlights the chosen
         * tab, syncTimeWheels reads the matching label, and the picker's value callbacks later
         * edit whichever label this flag selects.
         */
        final void onStartTimeTabClicked(View view) {
            activity.isStartTime = true;
            activity.switchTimeTab(activity.isStartTime);
            activity.syncTimeWheels(activity.isStartTime);
        }

        final void onEndTimeTabClicked(View view) {
            activity.isStartTime = false;
            activity.switchTimeTab(activity.isStartTime);
            activity.syncTimeWheels(activity.isStartTime);
        }

        final void onPickerResetClicked(View view) {
            activity.resetTimeRange();
        }

        final void onPickerConfirmClicked(View view) {
            activity.confirmTimeRange();
        }
    }
