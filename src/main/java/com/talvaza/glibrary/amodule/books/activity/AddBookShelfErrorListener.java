package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBookShelfErrorListener implements Response.ErrorListener {
    final AddBook book;

    AddBookShelfErrorListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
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
