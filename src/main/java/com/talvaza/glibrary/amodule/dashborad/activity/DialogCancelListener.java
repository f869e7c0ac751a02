/*
 * A dialog button listener that cancels the dialog rather than just dismissing it, so any cancel
 * listener set on that dialog also runs.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
