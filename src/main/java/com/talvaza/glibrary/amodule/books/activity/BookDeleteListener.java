package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that calls makeUsedBook with the string captured at construction, whatever button
 * index arrives.
 */
class BookDeleteListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookDeleteListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.makeUsedBook(this.message);
    }
}
