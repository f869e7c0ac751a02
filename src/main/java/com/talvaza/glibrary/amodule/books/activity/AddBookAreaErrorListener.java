package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

class AddBookAreaErrorListener implements c.b.a.s.a_2 {
    final AddBook book;

    AddBookAreaErrorListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void a(c.b.a.x error) {
        // On failure the spinner gets only the placeholder and is still enabled, so the form stays
        // usable with no areas.
        book.areaIds.add("Select Area");
        book.areaNames.add("");
        book.shelfAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.areaIds);
        book.shelfAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.areaSpinner.setAdapter(book.shelfAdapter);
        book.areaSpinner.setEnabled(true);
    }
}
