/*
 * Dialog button handler with an empty onClick, so the press starts no action in ManageBook and any
 * closing is left to the dialog.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BookCancelDialogListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    BookCancelDialogListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
