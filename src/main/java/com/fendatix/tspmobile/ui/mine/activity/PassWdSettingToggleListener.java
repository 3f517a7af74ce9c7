/*
 * Passes each ToggleButton state change to the password-setting activity's navigateToGesture,
 * handing over the new enabled flag unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.ToggleButton;

final class PassWdSettingToggleListener implements ToggleButton.OnToggleListener
{
    private final PassWdSettingActivity activity;

    private PassWdSettingToggleListener(PassWdSettingActivity activity)
    {
        this.activity = activity;
    }

    public static ToggleButton.OnToggleListener create(PassWdSettingActivity activity)
    {
        return new PassWdSettingToggleListener(activity);
    }

    private static ToggleButton.OnToggleListener newInstance(PassWdSettingActivity activity)
    {
        return new PassWdSettingToggleListener(activity);
    }

    @Override
    public void onToggleChanged(boolean enabled)
    {
        // Turning the toggle on and turning it off both reach the activity; any choice between the
        // two cases is made there.
        activity.navigateToGesture(enabled);
    }
}
