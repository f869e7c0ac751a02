package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler that calls permanentDeleteBook with the string captured at construction, ignoring
 * the button index.
 */
class BookCategoryConfirmListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageBook activity;

    BookCategoryConfirmListener(ManageBook manageBook, String bookId) {
        this.activity = manageBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.permanentDeleteBook(this.message);
    }
}
