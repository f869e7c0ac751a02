package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Forwards the captured string to restore on ManageCatWiseBook; the button index is not
 * read.
 */
class CatWiseBookGroupListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookGroupListener(ManageCatWiseBook manageCatWiseBook, String str) {
        this.activity = manageCatWiseBook;
        this.message = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        this.activity.restore(this.message);
    }
}
