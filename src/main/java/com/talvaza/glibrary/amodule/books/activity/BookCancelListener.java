/*
 * Do-nothing dialog click handler for ManageBook. The dialog and button index are ignored and
 * nothing follows the press.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BookCancelListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    BookCancelListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
