package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;

class UpdateResponseListener implements Response.Listener<String> {
    final ManageCatWiseBook book;

    UpdateResponseListener(ManageCatWiseBook book) {
        this.book = book;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
        book.progressDialog.dismiss();
        JSONObject jsonObj = new JsonParser(response).parse();
        try {
            if (jsonObj.getString("error").equals("false")) {
                Toast.makeText(book.getBaseContext(), jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
                // Reloads the category already on screen so the list shows the change.
                book.loadBooksByCategory(book.bookCategory);
            } else {
                Snackbar.make(book.mainLayout, jsonObj.getString("error_msg"), Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
