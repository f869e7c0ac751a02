package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;

class ManageBookActionResponseListener implements Response.Listener<String> {
    final ManageBook book;

    ManageBookActionResponseListener(ManageBook book) {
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
                // A blocked or deleted book leaves the "all" list, so that list is reloaded.
                book.searchBooks("all");
            } else {
                Snackbar.make(book.mainLayout, jsonObj.getString("error_msg"), Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
