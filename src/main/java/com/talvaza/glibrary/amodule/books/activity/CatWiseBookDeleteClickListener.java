package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * Dialog button that runs makeUsed with the action captured at construction. The button index is
 * ignored.
 */
class CatWiseBookDeleteClickListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook manageCatWiseBook;
    final String action;

    CatWiseBookDeleteClickListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.manageCatWiseBook = manageCatWiseBook;
        this.action = bookId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.manageCatWiseBook.makeUsed(this.action);
    }
}
