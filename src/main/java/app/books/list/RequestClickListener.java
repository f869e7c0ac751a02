/*
 * Forwards a click to the adapter's item listener as onRequest(book, "request"), the type
 * BooksFragment checks for; nothing happens when no listener is set.
 */
package app.books.list;

import android.view.View;

class RequestClickListener implements View.OnClickListener {
    final BookAdapter owner;
    final Book book;

    RequestClickListener(BookAdapter owner, Book book) {
        this.owner = owner;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemListener != null) {
            owner.itemListener.onRequest(book, "request");
        }
    }
}
