/*
 * Opens the book editing screen for a row when the permission string contains "edit", passing the
 * whole Book in the intent. Without that permission it shows a short toast instead.
 */
package app.book.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.books.activity.AddBook;

class EditBookListener implements View.OnClickListener {
    final BookAdapter bookAdapter;
    final Book book;

    EditBookListener(BookAdapter bookAdapter, Book book) {
        this.bookAdapter = bookAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        if (bookAdapter.permissions.contains("edit")) {
            Intent intent = new Intent(bookAdapter.context, AddBook.class);
            // putExtra only accepts the Book here because Book is Serializable or Parcelable, and
            // the editing screen reads it back under the key "bookData".
            intent.putExtra("bookData", book);
            bookAdapter.context.startActivity(intent);
        } else {
            Toast.makeText(bookAdapter.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
