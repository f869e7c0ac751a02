/*
 * Restore button handler. With the "delete" permission, it picks between two actions from the
 * book's status and sends that action, the due date and the title to the action listener.
 */
package app.book.adapter;

import android.view.View;
import android.widget.Toast;

class RestoreBookListener implements View.OnClickListener {
    final BookAdapter bookAdapter;
    final Book book;

    RestoreBookListener(BookAdapter bookAdapter, Book book) {
        this.bookAdapter = bookAdapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        if (bookAdapter.permissions.contains("delete")) {
            // equals is called on getStatus(), so the status must not be null. A status of "lost"
            // sends "restorelost", and any other status sends "restore".
            if (book.getStatus().equals("lost")) {
                if (bookAdapter.actionListener != null) {
                    bookAdapter.actionListener.onAction(book.getDueDate(), book.getTitle(), "restorelost");
                }
            } else if (bookAdapter.actionListener != null) {
                bookAdapter.actionListener.onAction(book.getDueDate(), book.getTitle(), "restore");
            }
        } else {
            Toast.makeText(bookAdapter.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
