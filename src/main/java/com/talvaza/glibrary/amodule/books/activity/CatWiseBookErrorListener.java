package com.talvaza.glibrary.amodule.books.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure handler: hides progress and content so only errorView shows (8 is GONE, 0 VISIBLE).
 */
class CatWiseBookErrorListener implements Response.ErrorListener {
    final ManageCatWiseBook activity;

    CatWiseBookErrorListener(ManageCatWiseBook manageCatWiseBook) {
        this.activity = manageCatWiseBook;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.progressBar.setVisibility(8);
        this.activity.bookListLayout.setVisibility(8);
        this.activity.notFoundText.setVisibility(0);
    }
}
