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
    public void onResponse(String str) {
        JSONObject parse = new JsonParser(str).parse();
        try {
            // error must be the exact string false; any other value shows msg in a short toast.
            if (parse.getString("error").equals("false")) {
                this.activity.accNoField.setText(parse.getString("next_book_id"));
                // Puts the cursor after the filled-in number.
                this.activity.accNoField.setSelection(this.activity.accNoField.getText().length());
            } else {
                Toast.makeText(this.activity, parse.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e2) {
            // Only the parse-failure path dismisses progressDialog; the other two paths leave it
            // untouched.
            this.activity.progressDialog.dismiss();
            e2.printStackTrace();
        }
    }
}
