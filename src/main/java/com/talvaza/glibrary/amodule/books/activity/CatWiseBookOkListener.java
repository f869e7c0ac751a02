/*
 * Dialog button callback for ManageCatWiseBook with an empty body. The press performs no action
 * and the index goes unread.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookOkListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookOkListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
