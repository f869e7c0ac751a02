package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import android.widget.AdapterView;

class AddBookSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final AddBook book;

    AddBookSpinnerSelectionListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both lists, so they must stay aligned. Position 0 gives "Select Rack"
        // and an empty rackSrno.
        book.rackName = book.rackIds.get(position);
        book.rackSrno = book.rackNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
