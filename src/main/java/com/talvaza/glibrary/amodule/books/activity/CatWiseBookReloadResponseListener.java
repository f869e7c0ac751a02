/*
 * Closes ManageCatWiseBook's progress dialog, then reads the JSON reply. On success it toasts msg
 * and reloads the current category's books; on failure it shows error_msg in a snackbar on
 * mainLayout.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;

import com.android.volley.Response;

import com.google.android.material.snackbar.Snackbar;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class CatWiseBookReloadResponseListener implements Response.Listener<String> {
    final ManageCatWiseBook manageCatWiseBook;

    CatWiseBookReloadResponseListener(ManageCatWiseBook manageCatWiseBook) {
        this.manageCatWiseBook = manageCatWiseBook;
    }

    @Override
    public void onResponse(String response) {
        this.manageCatWiseBook.progressDialog.dismiss();
        JSONObject jsonObject = new JsonParser(response).parse();
        try {
            // The error flag is compared as text, so only "false" exactly counts as success.
            // Example: "0" or "FALSE" would show the snackbar.
            if (jsonObject.getString("error").equals("false")) {
                Toast.makeText(this.manageCatWiseBook.getBaseContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                this.manageCatWiseBook.loadBooksByCategory(this.manageCatWiseBook.bookCategory);
                return;
            }
            Snackbar.make(this.manageCatWiseBook.mainLayout, jsonObject.getString("error_msg"), Snackbar.LENGTH_LONG).show();
        } catch (JSONException e) {
            // A reply missing error, msg or error_msg is only logged, and nothing is reloaded.
            e.printStackTrace();
        }
    }
}
