/*
 * View click handler that dismisses the Dialog given at construction, letting any view inside it
 * act as a close button. It makes no change in ManageBook.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.Dialog;
import android.view.View;

class BookDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final ManageBook activity;

    BookDialogDismissListener(ManageBook manageBook, Dialog dialog) {
        this.activity = manageBook;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
