package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that passes the string captured at construction to restoreVoidBook, ignoring
 * the button index.
 */
class BookGroupActionListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookGroupActionListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.restoreVoidBook(this.message);
    }
}
