/*
 * Volley error handler that only dismisses the activity's progress dialog. It gives the user no
 * message and does not read the error.
 */
package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBookDismissListener implements Response.ErrorListener {
    final AddBook activity;

    AddBookDismissListener(AddBook addBook) {
        this.activity = addBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
    }
}
