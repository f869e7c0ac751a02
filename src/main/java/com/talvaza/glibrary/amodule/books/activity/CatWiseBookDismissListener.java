/*
 * Dialog button handler for ManageCatWiseBook whose onClick is empty. It ignores the dialog and
 * the index and calls nothing on the activity.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookDismissListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookDismissListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
