package com.talvaza.glibrary.amodule.dashborad.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VisibilityErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    VisibilityErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request shows the no-internet layout only when isNetworkAvailable is false;
     * otherwise the progress bar stays hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.isNetworkAvailable()) {
            activity.noInternetLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.noInternetLayout.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
