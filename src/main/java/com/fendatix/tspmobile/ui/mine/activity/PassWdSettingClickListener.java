/*
 * Routes a view click to the password-setting activity's onFingerClick and passes the clicked view
 * through untouched.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class PassWdSettingClickListener implements View.OnClickListener
{
    private final PassWdSettingActivity activity;

    private PassWdSettingClickListener(PassWdSettingActivity activity)
    {
        this.activity = activity;
    }

    public static View.OnClickListener create(PassWdSettingActivity activity)
    {
        return new PassWdSettingClickListener(activity);
    }

    private static View.OnClickListener newInstance(PassWdSettingActivity activity)
    {
        return new PassWdSettingClickListener(activity);
    }

    @Override
    public void onClick(View view)
    {
        // The activity sits in a final field, so it stays reachable for as long as this listener
        // stays attached to a view.
        activity.onFingerClick(view);
    }
}
