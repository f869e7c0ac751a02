/*
 * Empty click callback for a ManageCatWiseBook dialog button. The press runs no code here, so only
 * the dialog's own behaviour applies.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookCloseListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookCloseListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
