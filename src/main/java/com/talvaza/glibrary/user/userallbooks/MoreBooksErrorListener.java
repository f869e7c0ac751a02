/*
 * Runs when fetching a later page fails and shows a long toast saying loading is complete.
 * paginationState is left set, so LoadMoreListener starts no further page.
 */
package com.talvaza.glibrary.user.userallbooks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreBooksErrorListener implements Response.ErrorListener {
    final MemAllBooks activity;

    MoreBooksErrorListener(MemAllBooks activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
