package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Forwards the captured string to block on click, whichever button index is passed in.
 */
class CatWiseBookConfirmListener implements DialogInterface.OnClickListener {

    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookConfirmListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.activity = manageCatWiseBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.block(this.message);
    }
}
