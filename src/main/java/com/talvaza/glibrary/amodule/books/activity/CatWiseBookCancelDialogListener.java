/*
 * Dialog button handler for ManageCatWiseBook with an empty onClick. The press triggers no call,
 * and the button index is not read.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookCancelDialogListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookCancelDialogListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
