/*
 * A Runnable that asks the activity to check for an app update when it runs.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

class UpdateRunnable implements Runnable {
    final MainActivity activity;

    UpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkAppUpdate();
    }
}
