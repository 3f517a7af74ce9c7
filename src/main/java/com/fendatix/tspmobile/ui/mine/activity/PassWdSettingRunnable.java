/*
 * Holds one stateless Runnable that calls DialogHelper.dismissDialog when run.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.util.DialogHelper;

final class PassWdSettingRunnable implements Runnable
{
    private static final PassWdSettingRunnable INSTANCE = new PassWdSettingRunnable();

    private PassWdSettingRunnable()
    {
    }

    /**
     * Returns the same instance on every call, because the object carries no state.
     */
    public static Runnable getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void run()
    {
        DialogHelper.dismissDialog();
    }
}
