/*
 * Empty dialog button callback for ManageBook. Pressing the button runs no code here, leaving the
 * result to the dialog's default handling.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BookDismissListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    BookDismissListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
