/*
 * Opens the e-book viewer for a row. The viewer gets a file URL built from the adapter's libUrl,
 * the book's due date and its subtitle.
 */
package app.book.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.books.activity.ViewEbook;

class ViewEbookListener implements View.OnClickListener {
    final BookAdapter bookAdapter;
    final Book book;

    ViewEbookListener(BookAdapter bookAdapter, Book book) {
        this.bookAdapter = bookAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        // libUrl "x", due date 12 and subtitle "a.pdf" give "x/uploads/books/12/a.pdf". No
        // permission check.
        String fileUrl = bookAdapter.libUrl + "/uploads/books/" + book.getDueDate() + "/" + book.getSubtitle();
        // The viewer receives only the URL string under "fileUrl", not the Book object, and it is
        // started from the adapter's context.
        Intent intent = new Intent(bookAdapter.context, ViewEbook.class);
        intent.putExtra("fileUrl", fileUrl);
        bookAdapter.context.startActivity(intent);
    }
}
