package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

/**
 * On click, hands the captured string to unblock; the button index plays no part.
 */
class CatWiseBookApplyListener implements DialogInterface.OnClickListener {
    final String message;
    final ManageCatWiseBook activity;

    CatWiseBookApplyListener(ManageCatWiseBook manageCatWiseBook, String bookId) {
        this.activity = manageCatWiseBook;
        this.message = bookId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.unblock(this.message);
    }
}
