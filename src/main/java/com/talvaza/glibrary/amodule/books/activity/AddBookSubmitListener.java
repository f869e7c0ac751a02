/*
 * Submit click handler whose only action is calling the activity's checkStoragePermission; the
 * clicked view is not read.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

class AddBookSubmitListener implements View.OnClickListener {
    final AddBook activity;

    AddBookSubmitListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.checkStoragePermission();
    }
}
