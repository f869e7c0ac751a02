/*
 * Confirm-button handler that passes the book id it was built with to the screen's blockBook when
 * the dialog button is clicked.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BlockClickListener implements DialogInterface.OnClickListener {

    final ManageBook book;
    final String bookId;
    BlockClickListener(ManageBook book, String bookId) {
        this.book=book;
        this.bookId=bookId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        book.blockBook(bookId);
    }
}
