package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookCategorySpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Subject spinner: subjectIds holds the labels and subjectNames the ids.
        book.subjectName = book.subjectIds.get(position);
        book.subjectId = book.subjectNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
