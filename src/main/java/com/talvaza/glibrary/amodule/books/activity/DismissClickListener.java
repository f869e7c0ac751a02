/*
 * Negative-button listener for the delete confirmation in ManageBook; it does nothing, and closing
 * the dialog is left to AlertDialog.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

    DismissClickListener(ManageBook manageBook) {
        activity = manageBook;
    }
}
