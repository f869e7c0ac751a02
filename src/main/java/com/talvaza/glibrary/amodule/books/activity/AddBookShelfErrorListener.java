package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;

class AddBookShelfErrorListener implements c.b.a.s.a_2 {
    final AddBook book;

    AddBookShelfErrorListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void a(c.b.a.x error) {
        // On failure the spinner gets only the placeholder and is still enabled, so the form stays
        // usable with no shelves.
        book.shelfIds.add("Select Shelf");
        book.shelfNames.add("");
        book.departmentAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.shelfIds);
        book.departmentAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.shelfSpinner.setAdapter(book.departmentAdapter);
        book.shelfSpinner.setEnabled(true);
    }
}
