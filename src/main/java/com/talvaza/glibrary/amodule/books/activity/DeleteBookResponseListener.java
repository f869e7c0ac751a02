/*
 * Handles the server reply to a book delete in ManageBook. It closes the progress dialog and the
 * confirmation dialog, parses the reply as JSON and, on success, shows the server message and
 * reloads the full list with searchBooks("all").
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.app.Dialog;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvaza.glibrary.helper.JsonParser;
import com.android.volley.Response;

class DeleteBookResponseListener implements Response.Listener<String> {
    final ManageBook manageBook;
    final Dialog dialog;

    DeleteBookResponseListener(ManageBook manageBook, Dialog dialog) {
        this.manageBook = manageBook;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Both dialogs close before parsing, so they go away whatever the reply holds.
        manageBook.progressDialog.dismiss();
        dialog.dismiss();
        JsonParser p = new JsonParser(response);        // convert String to JsonParser object
        JSONObject rootObj = p.parse();             // convert parser object to JSONObject
        try {
            String err = rootObj.getString("error");
            // error is compared with the string "false"; any other value is a failure, which shows
            // error_msg in a snackbar and leaves the list as it is.
            if (err.equals("false")) {
                String message = rootObj.getString("msg");
                Toast.makeText(manageBook.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                manageBook.searchBooks("all");
            } else {
                String message = rootObj.getString("error_msg");
                Snackbar.make(manageBook.mainLayout, message, Snackbar.LENGTH_LONG).show();

            }
        } catch (JSONException e) {
            // A reply missing one of the expected keys ends here; the user is told and the list
            // reloads.
            manageBook.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(manageBook.mainLayout, "Could not read the server reply.", Snackbar.LENGTH_LONG).show();
            manageBook.searchBooks("all");
        }
    }
}
