/*
 * A dialog button listener with an empty click handler, so the button only closes the dialog
 * without further action.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

class SilentDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SilentDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
