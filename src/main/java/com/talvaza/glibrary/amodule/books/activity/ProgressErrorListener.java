package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProgressErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook book;

    ProgressErrorListener(ManageCatWiseBook book) {
        this.book = book;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only closes the dialog. No message is shown and the list is not reloaded.
        book.progressDialog.dismiss();
    }
}
