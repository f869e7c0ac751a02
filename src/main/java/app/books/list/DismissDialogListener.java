package app.books.list;

import android.content.DialogInterface;

/**
 * Dialog button handler that adds no action of its own.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final BooksFragment activity;

    DismissDialogListener(BooksFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
