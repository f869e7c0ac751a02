package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler passing the captured string to writeOff on ManageCatWiseBook; the button
 * index is ignored.
 */
class CatWiseBookStatusListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookStatusListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.activity = manageCatWiseBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.writeOff(this.message);
    }
}
