/*
 * When the category request fails, gives the category spinner a single "Select Category" entry
 * with an empty id and value, so the spinner stays usable and enabled.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.talvaza.glibrary.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
    final AddBook addBook;

    CategoryErrorListener(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // One entry goes into each of the three parallel category lists so their indexes stay
        // aligned.
        addBook.categoryNames.add("Select Category");
        addBook.categoryIds.add("");
        addBook.categoryValues.add("");
        addBook.categoryAdapter = new ArrayAdapter<String>(addBook.getBaseContext(), R.layout.spinner_item, addBook.categoryNames);
        addBook.categoryAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        addBook.categorySpinner.setAdapter(addBook.categoryAdapter);
        addBook.categorySpinner.setEnabled(true);
    }
}
