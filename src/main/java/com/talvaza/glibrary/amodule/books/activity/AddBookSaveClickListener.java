package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

class AddBookSaveClickListener implements View.OnClickListener {
    final AddBook activity;

    AddBookSaveClickListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void onClick(View view) {
        // The typed values are read first, since validateAndSubmit checks the stored copies.
        this.activity.readFormFields();
        this.activity.validateAndSubmit();
    }
}
