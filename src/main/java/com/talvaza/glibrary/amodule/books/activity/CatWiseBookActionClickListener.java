package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Dialog button that passes the captured action to permanentlyDelete, whichever button index arrives.
 */
class CatWiseBookActionClickListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook manageCatWiseBook;
    final String action;

    CatWiseBookActionClickListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.manageCatWiseBook = manageCatWiseBook;
        this.action = bookId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.manageCatWiseBook.permanentlyDelete(this.action);
    }
}
