package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that calls restoreLostBook for the string captured at construction, ignoring
 * which button fired.
 */
class BookReasonListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookReasonListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.restoreLostBook(this.message);
    }
}
