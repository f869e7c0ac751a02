/*
 * Fills the vendor spinner with only its placeholder row when the vendor request fails. "Select
 * Vendor" is shown through vendorNames, and an empty id goes into vendorIds at the same index.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.talvaza.glibrary.R;

class AddBookVendorErrorListener implements Response.ErrorListener {
    final AddBook addBook;

    AddBookVendorErrorListener(AddBook addBook) {
        this.addBook = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.addBook.vendorNames.add("Select Vendor");
        this.addBook.vendorIds.add("");
        this.addBook.vendorAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.vendorNames);
        this.addBook.vendorAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.vendorSpinner.setAdapter(this.addBook.vendorAdapter);
        // The spinner is enabled anyway, so the form still works with only the placeholder.
        this.addBook.vendorSpinner.setEnabled(true);
    }
}
