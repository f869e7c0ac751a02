/*
 * Another empty DialogInterface click handler tied to ManageBook. Whichever button fires, no
 * method runs and no state changes.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BookNoOpListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    BookNoOpListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
