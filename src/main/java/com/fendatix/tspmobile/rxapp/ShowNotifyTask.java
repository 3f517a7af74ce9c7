/*
 * Runnable that DABaseActivity.onResume posts to open the enable-notification dialog on the held
 * activity through its static hook.
 */
package com.fendatix.tspmobile.rxapp;

final class ShowNotifyTask implements Runnable {
    private final DABaseActivity activity;
    
    private ShowNotifyTask(DABaseActivity activity) {
        this.activity = activity;
    }
    
    public static Runnable create(DABaseActivity activity) {
        return new ShowNotifyTask(activity);
    }
    
    @Override
    public void run() {
        DABaseActivity.showNotifyDialog(this.activity);
    }
}
