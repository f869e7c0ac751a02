package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookTypeSpinnerListener(AddBook book) {
        this.book = book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Department spinner: departmentIds holds the labels and departmentNames the ids.
        book.departmentName = book.departmentIds.get(position);
        book.departmentId = book.departmentNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
