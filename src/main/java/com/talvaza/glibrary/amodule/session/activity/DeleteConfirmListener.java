/*
 * Positive-button handler for ManageSession's delete confirmation: it holds the base value from
 * the chosen list row and passes it to deleteSession when Yes is pressed.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ManageSession session;
    final String base;

    DeleteConfirmListener(ManageSession session, String base) {
        this.session = session;
        this.base = base;
    }

    //-- Delete session --//
    @Override
    public void onClick(DialogInterface dialog, int which) {
        session.deleteSession(base);
    }
}
