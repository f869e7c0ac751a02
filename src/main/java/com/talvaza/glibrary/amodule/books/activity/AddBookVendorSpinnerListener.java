package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookVendorSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookVendorSpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shelf spinner: shelfIds holds the labels and shelfNames the ids.
        book.shelfName = book.shelfIds.get(position);
        book.shelfId = book.shelfNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
