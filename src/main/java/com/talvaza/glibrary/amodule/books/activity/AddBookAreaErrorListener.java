package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBookAreaErrorListener implements Response.ErrorListener {
    final AddBook book;

    AddBookAreaErrorListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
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
