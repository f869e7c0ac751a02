/*
 * Handles the server's JSON reply to an add or update. On success it shows the server's message,
 * opens a new management screen and closes the form. Otherwise it shows the server's "msg" in a
 * snackbar and leaves the form open.
 */
package com.talvaza.glibrary.amodule.bookshelf.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

class AddShelfResponseListener implements Response.Listener<String> {
    final AddBShelf activity;

    AddShelfResponseListener(AddBShelf activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is closed before parsing so it goes away whatever the reply holds.
        activity.progressDialog.dismiss();
        JSONObject respObject = new JsonParser(response).parse();

        try {
            // "error" is compared as the text "false", and org.json's getString turns a boolean
            // false into that text. A missing "error" or "msg" key throws JSONException, which is
            // logged and reported to the user.
            if (respObject.getString("error").equals("false")) {
                Toast.makeText(activity.getBaseContext(),
                        respObject.getString("msg"),
                        Toast.LENGTH_SHORT)
                        .show();
                // Starting a new BShelfManagment lets its onCreate reload the list with the new or
                // renamed shelf.
                Intent intent = new Intent(activity.getBaseContext(), BShelfManagment.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // On failure the typed name stays in the field, so the user can edit it and submit
                // again.
                String errorMsg = respObject.getString("msg");
                Snackbar snackbar = Snackbar.make(activity.mainLayout, errorMsg, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            Snackbar.make(activity.mainLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
        }
    }
}
