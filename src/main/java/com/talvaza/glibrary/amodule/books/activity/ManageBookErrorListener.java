/*
 * Volley error handler for the manage-book list: a failed request hides the spinner and the list
 * and shows the not-found view instead.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ManageBookErrorListener implements Response.ErrorListener {

    final ManageBook book;
    ManageBookErrorListener(ManageBook book) {
        this.book=book;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        book.progressBar.setVisibility(View.GONE);
        book.listLayout.setVisibility(View.GONE);
        book.notFoundView.setVisibility(View.VISIBLE);
    }
}
