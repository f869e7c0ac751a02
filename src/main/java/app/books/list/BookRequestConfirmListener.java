package app.books.list;

import android.content.DialogInterface;

/**
 * Confirm handler for a book request. It keeps the chosen book and passes it to requestBook on
 * click.
 */
class BookRequestConfirmListener implements DialogInterface.OnClickListener {
    final Book book;
    final BooksFragment activity;

    BookRequestConfirmListener(BooksFragment fragment, Book book) {
        activity = fragment;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestBook(book);
    }
}
