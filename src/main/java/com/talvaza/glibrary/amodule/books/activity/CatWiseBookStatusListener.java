package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Click handler passing the captured string to writeOff on ManageCatWiseBook; the button
 * index is ignored.
 */
class CatWiseBookStatusListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookStatusListener(ManageCatWiseBook manageCatWiseBook, String str) {
        this.activity = manageCatWiseBook;
        this.message = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        this.activity.writeOff(this.message);
    }
}
