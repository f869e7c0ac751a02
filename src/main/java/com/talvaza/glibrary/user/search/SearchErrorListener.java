/*
 * Handles a failed first-page search by closing the progress dialog and hiding the result list,
 * with no adapter attached.
 */
package com.talvaza.glibrary.user.search;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
    final SearchActivity activity;

    SearchErrorListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        activity.resultsView.setVisibility(View.GONE);
    }
}
