/*
 * Reports the "lost" action to the adapter's action listener, with the book's due date and title.
 * It is gated by the "delete" permission; without it, only a toast appears.
 */
package app.book.adapter;

import android.view.View;
import android.widget.Toast;

class LostBookListener implements View.OnClickListener {
    final BookAdapter bookAdapter;
    final Book book;

    LostBookListener(BookAdapter bookAdapter, Book book) {
        this.bookAdapter = bookAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        if (bookAdapter.permissions.contains("delete")) {
            if (bookAdapter.actionListener != null) {
                bookAdapter.actionListener.onAction(book.getDueDate(), book.getTitle(), "lost");
            }
        } else {
            Toast.makeText(bookAdapter.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
