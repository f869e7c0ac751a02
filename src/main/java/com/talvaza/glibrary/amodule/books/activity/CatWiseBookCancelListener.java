/*
 * Do-nothing DialogInterface click handler bound to ManageCatWiseBook. Whichever button is
 * pressed, nothing runs and no state changes.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookCancelListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookCancelListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
