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

    AddBookVendorLoadListener(AddBook addBook, String str) {
        this.addBook = addBook;
        this.currentVendorId = str;
    }

    @Override
    public void onResponse(JSONArray jSONArray) {
        // Index 0 is the placeholder with an empty id, which keeps vendorNames and vendorIds
        // aligned by position.
        this.addBook.vendorNames.add("Select Vendor");
        this.addBook.vendorIds.add("");
        String str = null;
        // An entry missing "id" or "name" throws before either list is appended to, so the whole
        // entry is skipped.
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (this.currentVendorId.equals(jSONObject.getString("id"))) {
                    str = jSONObject.getString("name");
                }
                this.addBook.vendorNames.add(jSONObject.getString("name"));
                this.addBook.vendorIds.add(jSONObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.addBook.vendorAdapter = new ArrayAdapter<>(this.addBook.getBaseContext(), R.layout.spinner_item, this.addBook.vendorNames);
        this.addBook.vendorAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
        this.addBook.vendorSpinner.setAdapter(this.addBook.vendorAdapter);
        this.addBook.vendorSpinner.setEnabled(true);
        // Selection is by name, so duplicate vendor names select the first match. If no id
        // matched, the placeholder is selected.
        if (this.addBook.mode.equals("update")) {
            this.addBook.vendorSpinner.setSelection(str != null ? this.addBook.vendorAdapter.getPosition(str) : this.addBook.vendorAdapter.getPosition("Select Vendor"));
        }
    }
}
