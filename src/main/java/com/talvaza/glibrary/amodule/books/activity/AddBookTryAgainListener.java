/*
 * Volley error handler that dismisses the activity's progress dialog and shows a short Try Again
 * toast. The VolleyError's details are neither shown nor logged.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBookTryAgainListener implements Response.ErrorListener {
    final AddBook activity;

    AddBookTryAgainListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Try Again", Toast.LENGTH_SHORT).show();
    }
}
