/*
 * Handles a failed request for a later page of search results by closing the progress dialog and
 * showing a long toast.
 */
package com.talvaza.glibrary.user.search;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageErrorListener implements Response.ErrorListener {
    final SearchActivity activity;

    PageErrorListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        // The toast is shown for every error this listener receives, and the rows already in the
        // list stay as they were.
        Toast.makeText(activity, "Loading data completed", Toast.LENGTH_LONG).show();
    }
}
