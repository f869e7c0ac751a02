/*
 * Negative-button handler with an empty body; the dialog simply closes through the button's
 * default behaviour.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class ManageBookCancelListener implements DialogInterface.OnClickListener {

    final ManageBook book;
    ManageBookCancelListener(ManageBook book) {
        this.book=book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
