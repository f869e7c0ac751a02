/*
 * Dialog click callback with an empty body. It neither reads the button index nor calls into
 * ManageBook, so the press has no side effect here.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.DialogInterface;

class BookNoOpDialogListener implements DialogInterface.OnClickListener {
    final ManageBook activity;

    BookNoOpDialogListener(ManageBook manageBook) {
        this.activity = manageBook;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
