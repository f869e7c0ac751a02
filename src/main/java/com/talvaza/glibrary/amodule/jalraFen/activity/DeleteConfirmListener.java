/*
 * Handles the Yes button of the delete confirmation, holding the rack id captured when the dialog
 * was built and passing it to deleteRack on the management screen.
 */
package com.talvaza.glibrary.amodule.jalraFen.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final JalraFenManagment jalraFenManagment;
    final String rackId;

    DeleteConfirmListener(JalraFenManagment activity, String id) {
        super();
        this.jalraFenManagment = activity;
        this.rackId = id;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.jalraFenManagment.deleteRack(this.rackId);
    }
}
