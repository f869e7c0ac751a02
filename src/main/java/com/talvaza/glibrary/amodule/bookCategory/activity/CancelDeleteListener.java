package com.talvaza.glibrary.amodule.bookCategory.activity;

import android.content.DialogInterface;

/**
 * Handler for the No button of the delete confirmation dialog.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    private final ManageDradeRia activity;

    CancelDeleteListener(ManageDradeRia activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes on its own.
    }
}
