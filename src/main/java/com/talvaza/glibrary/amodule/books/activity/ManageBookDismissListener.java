/*
 * Dialog button handler with an empty body; clicking it only closes the dialog through the default
 * button behaviour.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class ManageBookDismissListener implements DialogInterface.OnClickListener {

    final ManageBook book;
    ManageBookDismissListener(ManageBook book) {
        this.book=book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
