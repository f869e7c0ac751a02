package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookSubjectSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookSubjectSpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Vendor spinner: vendorNames holds the labels and vendorIds the ids.
        book.vendorName = book.vendorNames.get(position);
        book.vendorId = book.vendorIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
