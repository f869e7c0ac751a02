/*
 * Volley error callback for ManageCatWiseBook that replaces the progress bar and book list with
 * notFoundText. It shows no toast and does not read the VolleyError.
 */
package com.talvaza.glibrary.amodule.books.activity;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure handler: hides progress and content so only errorView shows.
 */
class CatWiseBookErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook activity;

    CatWiseBookErrorListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.bookListLayout.setVisibility(View.GONE);
        // These are the same three visibility changes as in CatWiseBookCompleteListener, which
        // adds a toast on top.
        this.activity.notFoundText.setVisibility(View.VISIBLE);
    }
}
