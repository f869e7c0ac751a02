/*
 * Starts the storage permission check when a dialog's positive button is pressed; other buttons
 * pass through with no effect.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PositiveButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.checkStoragePermission();
        }
    }
}
