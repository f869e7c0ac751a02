/*
 * Error listener for next-page requests from loadBooks. It reports any error as a long "Loading
 * data completed" toast and changes nothing else.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadingCompleteListener implements Response.ErrorListener {
    final ManageBook activity;

    LoadingCompleteListener(ManageBook manageBook) {
        activity = manageBook;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(), "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
