package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * ManageCatWiseBook variant: forwards the captured string to delete; the button index
 * is not used.
 */
class CatWiseBookActionListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookActionListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.activity = manageCatWiseBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.delete(this.message);
    }
}
