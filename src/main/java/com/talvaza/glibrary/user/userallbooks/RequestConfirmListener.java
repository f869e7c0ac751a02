/*
 * Handles the Yes button of the confirmation dialog by passing the chosen book to requestBook,
 * which posts the request to the server.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.content.DialogInterface;

import app.books.list.Book;

class RequestConfirmListener implements DialogInterface.OnClickListener
{
    final MemAllBooks books;
    final Book book;

    RequestConfirmListener(MemAllBooks books, Book book) {
        this.books = books;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        books.requestBook(book);
    }
}
