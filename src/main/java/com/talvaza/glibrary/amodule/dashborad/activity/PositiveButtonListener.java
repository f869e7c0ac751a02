package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PositiveButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -1 is the positive button
        if (which == -1) {
            activity.checkStoragePermission();
        }
    }
}
