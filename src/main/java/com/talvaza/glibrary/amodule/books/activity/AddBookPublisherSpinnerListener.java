package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookPublisherSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookPublisherSpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Area spinner: areaIds holds the labels and areaNames the ids.
        book.areaName = book.areaIds.get(position);
        book.areaId = book.areaNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
