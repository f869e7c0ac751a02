/*
 * Handles the No button of the delete confirmation; it does nothing, so the dialog just closes and
 * no delete request is sent.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final JalraFenManagment jalraFenManagment;

    DeleteCancelListener(JalraFenManagment activity) {
        super();
        this.jalraFenManagment = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
