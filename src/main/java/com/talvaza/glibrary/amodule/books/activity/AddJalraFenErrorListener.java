package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddJalraFenErrorListener implements Response.ErrorListener {
    final AddBook book;

    AddJalraFenErrorListener(AddBook book) {
        this.book=book;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the spinner gets only the placeholder and is still enabled, so the form stays
        // usable with no racks.
        book.rackIds.add("Select Rack");
        book.rackNames.add("");
        book.rackAdapter = new ArrayAdapter<>(book.getBaseContext(), R.layout.spinner_item, book.rackIds);
        book.rackAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        book.rackSpinner.setAdapter(book.rackAdapter);
        book.rackSpinner.setEnabled(true);
    }
}
