package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookMediumSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookMediumSpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Discount type spinner; position 0 is the "Select Discount" placeholder.
        book.discountType = book.discountTypes.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
