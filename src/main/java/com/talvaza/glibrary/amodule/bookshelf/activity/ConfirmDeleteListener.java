/*
 * Handles the Yes button of the delete confirmation by sending the delete for the shelf id
 * captured when the dialog was built.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final BShelfManagment managementActivity;
    final String shelfId;

    ConfirmDeleteListener(BShelfManagment managementActivity, String shelfId) {
        this.managementActivity = managementActivity;
        this.shelfId = shelfId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        managementActivity.deleteShelf(shelfId);
    }
}
