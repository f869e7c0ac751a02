/*
 * Handles the "No" button of the delete dialog by doing nothing, so the dialog closes and no
 * delete is sent.
 */
package com.talvaza.glibrary.amodule.reports.books;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{
    final ManageBookReport report;

    DialogCancelListener(ManageBookReport report){
        this.report = report;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
