/*
 * Handles the No button of the delete confirmation; the click does nothing else, since the dialog
 * closes itself when one of its buttons is pressed.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final BShelfManagment managementActivity;

    CancelDeleteListener(BShelfManagment managementActivity) {
        this.managementActivity = managementActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
