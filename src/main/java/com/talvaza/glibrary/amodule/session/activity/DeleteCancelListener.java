/*
 * Negative-button handler for the delete confirmation: it does nothing, so choosing No only closes
 * the dialog and nothing is deleted.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final ManageSession session;

    DeleteCancelListener(ManageSession session) {
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
