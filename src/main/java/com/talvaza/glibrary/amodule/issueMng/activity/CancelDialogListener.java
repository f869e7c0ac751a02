/*
 * Negative-button handler for the delete confirmation dialog; it takes no action, so choosing No
 * deletes nothing.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final ManageIssued activity;

    CancelDialogListener(ManageIssued activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
