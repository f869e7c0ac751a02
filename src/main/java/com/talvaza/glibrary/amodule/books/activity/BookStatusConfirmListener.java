package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that calls writeOffBook with the string captured at construction; the button
 * index is ignored.
 */
class BookStatusConfirmListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookStatusConfirmListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.writeOffBook(this.message);
    }
}
