/*
 * Handles the JSON reply to a book action on ManageBook. It dismisses the progress dialog first,
 * then on success toasts msg and reruns searchBooks with "all"; otherwise it shows error_msg in a
 * snackbar.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class ManageBookAllResponseListener implements Response.Listener<String> {
    final ManageBook manageBook;

    ManageBookAllResponseListener(ManageBook manageBook) {
        this.manageBook = manageBook;
    }

    @Override
    public void onResponse(String response) {
        this.manageBook.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // Success needs the exact text "false" in error. A JSONException from a missing key is
            // only logged.
            if (jsonObject.getString("error").equals("false")) {
                Toast.makeText(this.manageBook.getBaseContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                this.manageBook.searchBooks("all");
                return;
            }
            Snackbar.make(this.manageBook.mainLayout, jsonObject.getString("error_msg"), Snackbar.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
