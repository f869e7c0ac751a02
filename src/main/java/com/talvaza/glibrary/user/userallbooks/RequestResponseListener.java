/*
 * Handles the server's reply to a book request. It closes the progress dialog, parses the reply
 * with JsonParser, and shows the server's success or error message as a toast.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class RequestResponseListener implements Response.Listener<String>
{
    final MemAllBooks books;
    final ProgressDialog dialog;

    RequestResponseListener(MemAllBooks books, ProgressDialog dialog) {
        this.books = books;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes whatever the reply contains.
        dialog.dismiss();
        JsonParser parser = new JsonParser(response);
        JSONObject member = parser.parse();

        try {
            // Any "error" value other than the string "false" counts as failure and shows
            // error_msg. A missing key is logged and a toast is shown.
            if (member.getString("error").equals("false")) {
                Toast.makeText(books, member.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(books, member.getString("error_msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(books, "Unexpected server reply; the book may not have been requested", Toast.LENGTH_LONG).show();
        }
    }
}
