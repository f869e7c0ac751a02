/*
 * A confirm button handler that ignores which button was pressed and exits the application through
 * ExitActivity, passing the activity.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

import com.talvaza.glibrary.window.ExitActivity;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ExitActivity.exitApplication(activity);
    }
}
