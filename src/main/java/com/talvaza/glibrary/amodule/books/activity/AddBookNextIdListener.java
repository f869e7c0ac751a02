/*
 * Volley success handler that parses the reply and, when its error field reads false, puts
 * next_book_id into the accession-number field with the cursor at the end. Any other error value
 * shows the server's msg as a toast.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddBookNextIdListener implements Response.Listener<String> {
    final AddBook activity;

    AddBookNextIdListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            if (jsonObject.getString("error").equals("false")) {
                this.activity.accNoField.setText(jsonObject.getString("next_book_id"));
                this.activity.accNoField.setSelection(this.activity.accNoField.getText().length());
            } else {
                Toast.makeText(this.activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Only a JSON failure dismisses the progress dialog; the success and msg branches
            // leave it showing.
            this.activity.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
