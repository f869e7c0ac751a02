package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that keeps a string from construction and hands it to unblockBook; the
 * button index is ignored.
 */
class BookActionConfirmListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookActionConfirmListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.unblockBook(this.message);
    }
}
