/*
 * Runs after the delay posted in onOptionsItemSelected. It closes the wait dialog and opens
 * AddDradeRia with no extras, so the form starts in add mode.
 */
package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.content.Intent;

class OpenAddDradeRiaRunnable implements Runnable {
    private final ManageDradeRia activity;

    OpenAddDradeRiaRunnable(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        Intent i = new Intent(activity.getBaseContext(), AddDradeRia.class);
        activity.startActivity(i);
    }
}
