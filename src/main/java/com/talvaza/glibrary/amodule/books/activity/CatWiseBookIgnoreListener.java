/*
 * Empty dialog click handler for ManageCatWiseBook. Pressing the button makes no call and changes
 * no state, whatever index arrives.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class CatWiseBookIgnoreListener implements DialogInterface.OnClickListener {
    final ManageCatWiseBook activity;

    CatWiseBookIgnoreListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
