package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;
import com.android.volley.Response;

class ManageBookRestoreResponseListener implements Response.Listener<String> {

    final ManageBook book;
     ManageBookRestoreResponseListener(ManageBook book) {
        this.book=book;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
        book.progressDialog.dismiss();
        JsonParser jp = new JsonParser(response);
        JSONObject jsonObj = jp.parse();
        try {
            // getString gives "false" for a JSON boolean or a string alike. A missing key throws
            // into the catch.
            if (jsonObj.getString("error").equals("false")) {
                String message = jsonObj.getString("msg");
                Toast.makeText(book.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                // Reloads under the "void" filter so the list shows the change.
                book.searchBooks("void");
            } else {
                String error_msg = jsonObj.getString("error_msg");
                Snackbar.make(book.mainLayout, error_msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            book.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
