package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Forwards the captured string to restore on ManageCatWiseBook; the button index is not
 * read.
 */
class CatWiseBookGroupListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookGroupListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.activity = manageCatWiseBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.restore(this.message);
    }
}
