/*
 * Click handler for a reason form. It reads the EditText's text and, if it is not empty, passes
 * the book id, that text and the dialog to submitLostBook; an empty reason only shows a toast.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class BookReasonSubmitListener implements View.OnClickListener {
    final String bookId;
    final Dialog dialog;
    final EditText reasonInput;
    final ManageBook activity;

    BookReasonSubmitListener(ManageBook manageBook, EditText editText, String bookId, Dialog dialog) {
        this.activity = manageBook;
        this.reasonInput = editText;
        this.bookId = bookId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String obj = this.reasonInput.getText().toString();
        // The test is exact equality, so a reason of only spaces is not caught and is submitted.
        if (obj.equals("")) {
            Toast.makeText(this.activity, "Reason is empty", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.submitLostBook(this.bookId, obj, this.dialog);
        }
    }
}
