/*
 * Fills the book form's vendor spinner from a JSON array of vendor objects and, in update mode,
 * preselects the book's current vendor. vendorNames feeds the adapter and vendorIds holds the id
 * at the same index, behind a placeholder at 0. A spinner position therefore maps straight to a
 * vendor id.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddBookVendorLoadListener implements Response.Listener<JSONArray> {
    final AddBook addBook;
    final String currentVendorId;

    AddBookVendorLoadListener(AddBook addBook, String selectedId) {
        this.addBook = addBook;
        this.currentVendorId = selectedId;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The placeholder comes first, so real vendors start at position 1. Entries are appended,
        // so the lists should start empty.
        this.addBook.vendorNames.add("Select Vendor");
        this.addBook.vendorIds.add("");
        String vendorName = null;
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // The id is read before anything is appended, so an element without id or name is
                // skipped whole and the lists stay aligned.
                if (this.currentVendorId.equals(jsonObject.getString("id"))) {
                    vendorName = jsonObject.getString("name");
                }
                this.addBook.vendorNames.add(jsonObject.getString("name"));
                this.addBook.vendorIds.add(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.addBook.vendorAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.vendorNames);
        this.addBook.vendorAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.vendorSpinner.setAdapter(this.addBook.vendorAdapter);
        this.addBook.vendorSpinner.setEnabled(true);
        if (this.addBook.mode.equals("update")) {
            // The match is exact. Example: a matched name "City Books" at list index 2 selects 2.
            // With no match, the placeholder's position 0 is selected.
            this.addBook.vendorSpinner.setSelection(vendorName != null ? this.addBook.vendorAdapter.getPosition(vendorName) : this.addBook.vendorAdapter.getPosition("Select Vendor"));
        }
    }
}
