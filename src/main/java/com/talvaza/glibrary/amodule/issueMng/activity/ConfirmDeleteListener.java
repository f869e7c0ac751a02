/*
 * Positive-button handler for the delete confirmation dialog: it keeps the record id chosen in
 * onDelete and passes it to deleteIssue only when Yes is tapped.
 */
package com.talvaza.glibrary.amodule.issueMng.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final ManageIssued activity;
    private final String deleteId;

    ConfirmDeleteListener(ManageIssued activity, String deleteId) {
        this.activity = activity;
        this.deleteId = deleteId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteIssue(deleteId);
    }
}
