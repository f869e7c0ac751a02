/*
 * Volley success handler for the save request. When error reads false it toasts msg, opens
 * ManageBook and finishes this activity; any other error value leaves the user on the form.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class AddBookSaveListener implements Response.Listener<String> {
    final AddBook activity;

    AddBookSaveListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even if a JSON lookup later throws.
        this.activity.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            if (jsonObject.getString("error").equals("false")) {
                Toast.makeText(this.activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.activity.getBaseContext(), ManageBook.class);
                this.activity.startActivity(intent);
                // Finishing removes the filled form from the back stack, so pressing back in
                // ManageBook does not return to it.
                this.activity.finish();
            } else {
                // On failure the snackbar shows the server's msg.
                Snackbar.make(this.activity.rootLayout, jsonObject.getString("msg"), Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
